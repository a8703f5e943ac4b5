// Stand-in for Minecraft's Level: blocks in a map over a flat floor, entities in a list, time, light and biomes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,
            net.minecraft.resources.ResourceLocation.withDefaultNamespace("overworld"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final int minY;
    private final List<BlockState> floor;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, Biome> biomes = new HashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected long dayTime = 1000;
    protected Difficulty difficulty = Difficulty.NORMAL;
    private final DamageSources damageSources = new DamageSources();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    /** The floor lists the blocks from minY upwards in every column that holds no placed block. */
    protected Level(ResourceKey<Level> dimension, boolean isClientSide, int minY, List<BlockState> floor) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.minY = minY;
        this.floor = floor;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RegistryAccess registryAccess() {
        // Empty, unlike Minecraft's server registries.
        return RegistryAccess.EMPTY;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState placed = blocks.get(pos);
        if (placed != null) {
            return placed;
        }
        int i = pos.getY() - minY;
        // Outside the floor it is always plain air, even below minY, where Minecraft gives void
        // air.
        return i >= 0 && i < floor.size() ? floor.get(i) : Blocks.AIR.defaultBlockState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and it always returns true, even for an unchanged state, with no
        // neighbour updates.
        blocks.put(pos, state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The type is ignored: the result is one above the top non-air block, water included, or
        // minY.
        int top = minY + floor.size();
        for (BlockPos pos : blocks.keySet()) {
            if (pos.getX() == x && pos.getZ() == z) {
                top = Math.max(top, pos.getY() + 1);
            }
        }
        for (int y = top - 1; y >= minY; y--) {
            if (!getBlockState(new BlockPos(x, y, z)).isAir()) {
                return y + 1;
            }
        }
        return minY;
    }

    public int getMinBuildHeight() {
        return minY;
    }

    @Override
    public boolean noCollision(Entity entity) {
        AABB box = entity.getBoundingBox();
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    // Any non-empty shape fills its whole cell here, and entities and the world
                    // border are not checked.
                    if (!getBlockState(pos).getCollisionShape(this, pos).isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** Sky light 15 where the sky is seen, 0 under cover; the mod places no light sources. */
    public int getRawBrightness(BlockPos pos, int skyDarken) {
        return canSeeSky(pos) ? Math.max(0, 15 - skyDarken) : 0;
    }

    @Override
    public int getMaxLocalRawBrightness(BlockPos pos) {
        // Darkening is 0 by day and 11 by night, with no dusk or weather: open sky gives 15 or 4.
        return getRawBrightness(pos, isDay() ? 0 : 11);
    }

    public long dayTime() {
        return dayTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    public boolean isDay() {
        return Math.floorMod(dayTime, 24000L) < 12000L;
    }

    public boolean isNight() {
        return !isDay();
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        // Biomes are per column, with y ignored, where Minecraft keeps them per 4×4×4 cell.
        Biome biome = biomes.getOrDefault(((long) pos.getX() << 32) ^ (pos.getZ() & 0xFFFFFFFFL), Biome.PLAINS);
        return new Holder<>() {
            @Override
            public Biome value() {
                return biome;
            }

            @Override
            public boolean is(TagKey<Biome> tag) {
                return biome.tags().contains(tag);
            }
        };
    }

    public void setBiome(int x, int z, Biome biome) {
        biomes.put(((long) x << 32) ^ (z & 0xFFFFFFFFL), biome);
    }

    public boolean addFreshEntity(Entity entity) {
        return addEntity(entity, false);
    }

    protected boolean addEntity(Entity entity, boolean loadedFromDisk) {
        entity.setLevel(this);
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk)).isCanceled()) {
            return false;
        }
        // A duplicate id replaces the earlier entity, where Minecraft refuses a duplicate UUID.
        entities.put(entity.getId(), entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getId());
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> result = new ArrayList<>();
        for (Entity entity : List.copyOf(entities.values())) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)
                    && filter.test(type.cast(entity))) {
                result.add(type.cast(entity));
            }
        }
        return result;
    }

    public List<Player> players() {
        return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public Player getPlayerByUUID(UUID uuid) {
        return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public Player getNearestPlayer(Entity entity, double maxDistance) {
        Player nearest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Player player : players()) {
            double d = player.distanceToSqr(entity);
            if (!player.isSpectator() && d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only recorded in sounds; nothing reaches players.
        sounds.add(sound);
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
    }
}
