// Stand-in for Minecraft's ServerLevel: a server dimension that ticks its entities and saves them to its folder.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final Path folder;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, List<BlockState> floor, Path folder) {
        super(dimension, false, minY, floor);
        this.server = server;
        this.folder = folder;
        this.dataStorage = new DimensionDataStorage(folder.resolve("data"));
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public Iterable<Entity> getAllEntities() {
        return List.copyOf(entities.values());
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Nothing is sent to players here and the given count comes back; Minecraft's ServerLevel
        // returns how many players the particle packet was sent to.
        particles.add(particle);
        return count;
    }

    /** One game tick: time passes, every entity ticks, riders follow their vehicles. */
    public void tick() {
        // Day time always advances here; in Minecraft it advances only while the doDaylightCycle
        // game rule is on.
        dayTime++;
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved() && !entity.isPassenger()) {
                entity.tick();
            }
        }
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved() && entity.isPassenger()) {
                entity.tick();
                if (entity.isPassenger()) {
                    entity.getVehicle().positionRider(entity);
                }
            }
        }
    }

    public void save() {
        ListTag list = new ListTag();
        for (Entity entity : getAllEntities()) {
            CompoundTag tag = new CompoundTag();
            if (!(entity instanceof Player) && entity.save(tag)) {
                list.add(tag);
            }
        }
        CompoundTag root = new CompoundTag();
        root.put("Entities", list);
        root.putLong("DayTime", dayTime);
        DimensionDataStorage.write(folder.resolve("entities.dat"), root);
        dataStorage.save();
    }

    public void load() {
        CompoundTag root = DimensionDataStorage.read(folder.resolve("entities.dat"));
        if (root == null) {
            return;
        }
        dayTime = root.getLong("DayTime");
        ListTag list = root.getList("Entities", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            EntityType.create(list.getCompound(i), this).ifPresent(entity -> addEntity(entity, true));
        }
    }
}
