/*
 * A hostile golem whose body is 23 synced cube slots, each holding a block kind or the EMPTY
 * marker. On the server each tick it either winds up throwCounter while a living target within
 * range exists and a cube remains, or, with no target, fills the lowest empty slot every 100
 * ticks. The throw removes the highest filled cube and launches it as a rock entity. The counter
 * is mirrored into synced data so the client's model can animate it. getGolemState turns the cube
 * count into a stage from 1 to 4.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityMob;
import rallatec.mocreatures.entity.MoCSpawnRules;
import rallatec.mocreatures.entity.item.MoCEntityThrowableRock;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Golem of 23 block cubes: with a target in range it winds up (throwCounter) and throws its highest cube as a rock;
 * with no target it gathers a new cube every five seconds.
 */
public class MoCGolem extends MoCEntityMob {

    /**
     * Number of cube slots; DATA_CUBES, the save keys and every slot loop depend on it.
     */
    public static final int SLOTS = 23;
    /**
     * Marks an empty slot; it lies outside the kinds 0 to 5 that the random rolls produce.
     */
    public static final byte EMPTY = 30;
    /**
     * Rolls use nextInt(6), so kinds run from 0 to 5, and kind 0 falls to the stone default in
     * blockForCube.
     */
    private static final int CUBE_KINDS = 6;
    /** throwCounter at which the rock leaves its hands; the model raises the arms from 26 on. */
    private static final int THROW_AT = 50;
    /** 24 blocks, squared. */
    private static final double THROW_RANGE_SQR = 576.0;

    /**
     * Carries throwCounter from server to client each tick.
     */
    private static final EntityDataAccessor<Integer> DATA_THROW = SynchedEntityData.defineId(MoCGolem.class, EntityDataSerializers.INT);
    @SuppressWarnings("unchecked")
    private static final EntityDataAccessor<Byte>[] DATA_CUBES = new EntityDataAccessor[SLOTS];

    static {
        // The ids are defined in slot order in the static initializer, so each accessor exists
        // before any golem defines or reads its data.
        for (int i = 0; i < SLOTS; i++) {
            DATA_CUBES[i] = SynchedEntityData.defineId(MoCGolem.class, EntityDataSerializers.BYTE);
        }
    }

    /** Wind-up ticks of the next throw; the client copies it from synced data for the model. */
    public int throwCounter;

    public MoCGolem(EntityType<? extends MoCGolem> type, Level level) {
        super(type, level);
        // Only the server rolls cubes, so a new golem starts with all 23 slots filled; the client
        // keeps EMPTY until the values sync.
        if (!level.isClientSide()) {
            for (int i = 0; i < SLOTS; i++) setCube(i, (byte) random.nextInt(CUBE_KINDS));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 50.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    /** Golems rise only under the open sky, by the legacy monster rule. */
    public static boolean checkGolemSpawnRules(EntityType<MoCGolem> type, ServerLevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Both checks must pass: the shared legacy monster rule and a clear view of the sky at the
        // spawn position.
        return MoCSpawnRules.checkLegacyMonster(type, level, reason, pos, random) && level.canSeeSky(pos);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_THROW, 0);
        // Every slot starts EMPTY until the constructor or a loaded save fills it.
        for (EntityDataAccessor<Byte> cube : DATA_CUBES) builder.define(cube, EMPTY);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The true flag makes the player search require sight of the target. Revenge targeting at
        // priority 1 comes before it.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public byte getCube(int slot) {
        // The slot must lie from 0 to 22; anything else is out of the array's bounds.
        return entityData.get(DATA_CUBES[slot]);
    }

    private void setCube(int slot, byte cube) {
        entityData.set(DATA_CUBES[slot], cube);
    }

    public BlockState blockForCube(byte cube) {
        // Kind 0, EMPTY and any other unlisted value all fall to the default and draw as stone.
        return (switch (cube) {
            case 1 -> Blocks.COBBLESTONE;
            case 2 -> Blocks.DIRT;
            case 3 -> Blocks.GRASS_BLOCK;
            case 4 -> Blocks.SAND;
            case 5 -> Blocks.SNOW_BLOCK;
            default -> Blocks.STONE;
        }).defaultBlockState();
    }

    /** 1 with 18 or more cubes, 2 with 12 to 17, 3 with 6 to 11 and 4 below that. */
    public int getGolemState() {
        // Counts the filled slots; for example 23 cubes give 23 / 6 = 3, so stage 1, and 11 cubes
        // give 1, so stage 3.
        int cubes = 0;
        for (int i = 0; i < SLOTS; i++) {
            if (getCube(i) != EMPTY) cubes++;
        }
        // Math.min caps the divisor result at 3, so the stage never drops below 1; 0 to 5 cubes
        // give 4 - 0 = 4.
        return 4 - Math.min(3, cubes / 6);
    }

    /** The highest filled slot, or the lowest empty one; -1 if there is none. */
    private int findSlot(boolean filled) {
        for (int i = 0; i < SLOTS; i++) {
            // Filled searches count down from slot 22 and empty searches count up from slot 0;
            // e.g. with slots 0 to 9 full, filled returns 9 and empty returns 10.
            int slot = filled ? SLOTS - 1 - i : i;
            if ((getCube(slot) != EMPTY) == filled) return slot;
        }
        return -1;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            // The client runs no AI; it only mirrors the synced counter for the model and stops
            // here.
            throwCounter = entityData.get(DATA_THROW);
            return;
        }
        LivingEntity target = getTarget();
        int full = findSlot(true);
        // All four conditions must hold on every tick of the wind-up; full being -1 means the
        // golem has no cube left to throw.
        if (target != null && target.isAlive() && full >= 0 && distanceToSqr(target) < THROW_RANGE_SQR) {
            // Counts up once per tick, so the rock is thrown on the 50th consecutive qualifying
            // tick.
            if (++throwCounter >= THROW_AT) {
                throwRock(target, full);
                throwCounter = 0;
            }
        } else {
            // Any break, such as the target dying, leaving range or the cubes running out, drops
            // the wind-up back to zero.
            throwCounter = 0;
            int empty = findSlot(false);
            // Regrowth needs no target at all, so a golem still holding an out-of-range or dead
            // target gains no cubes. One cube is added every 100 ticks, and only while a slot is
            // empty.
            if (target == null && empty >= 0 && tickCount % 100 == 0) {
                setCube(empty, (byte) random.nextInt(CUBE_KINDS));
                playSound(MoCSounds.GOLEM_ATTACH.get(), 1.0F, 1.0F);
            }
        }
        // Synced every server tick, including the resets, so the client model never keeps a stale
        // wind-up.
        entityData.set(DATA_THROW, throwCounter);
    }

    /** Throws straight at the middle of the target, one block per tick. */
    private void throwRock(LivingEntity target, int slot) {
        MoCEntityThrowableRock rock = MoCEntities.THROWABLE_ROCK.get().create(level());
        rock.setBlockState(blockForCube(getCube(slot)));
        rock.setThrower(this);
        // The rock starts 1.5 blocks above the golem's feet.
        rock.moveTo(getX(), getY() + 1.5, getZ());
        // The rock's position is the bottom of its one-block box, so aim half a block lower.
        rock.setDeltaMovement(new Vec3(target.getX() - rock.getX(),
                target.getY() + target.getBbHeight() / 2.0 - 0.5 - rock.getY(),
                target.getZ() - rock.getZ()).normalize());
        level().addFreshEntity(rock);
        // The slot is cleared after the rock is added, so findSlot picks the next lower cube for
        // the following throw.
        setCube(slot, EMPTY);
        playSound(MoCSounds.GOLEM_SHOOT.get(), 1.0F, 1.0F);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.GOLEM_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.GOLEM_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.GOLEM_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Keys run from Cube0 to Cube22 and hold the raw kind, EMPTY included.
        for (int i = 0; i < SLOTS; i++) tag.putByte("Cube" + i, getCube(i));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Without saved cubes the ones rolled in the constructor stay.
        if (tag.contains("Cube0")) {
            for (int i = 0; i < SLOTS; i++) setCube(i, tag.getByte("Cube" + i));
        }
    }
}
