/*
 * Moves a thrown block entity by its own velocity every tick, and on the server only checks for a
 * hit. The block state is a synced field so the client can draw it. setThrower gives the entity
 * that is left out of hit tests and credited in the damage source. A rock ends on the first living
 * hit, when the block at its position is solid, or once its tick count passes the lifetime.
 */
package rallatec.mocreatures.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A block thrown by a golem. It hurts the first living entity it touches other than its thrower, and breaks on
 * that hit, on a solid block or after five seconds.
 */
public class MoCEntityThrowableRock extends Entity {

    /** Synced so the client draws the block that was thrown. */
    private static final EntityDataAccessor<BlockState> DATA_BLOCK =
            SynchedEntityData.defineId(MoCEntityThrowableRock.class, EntityDataSerializers.BLOCK_STATE);
    /**
     * Health taken from the one entity hit; 5.0 is two and a half hearts.
     */
    private static final float DAMAGE = 5.0F;
    /**
     * Removal happens on the first tick where tickCount is greater than 100, not equal to it; at
     * 20 ticks a second this is about five seconds.
     */
    private static final int LIFETIME = 100;

    /**
     * Kept only in memory. When it is null, no entity is left out of the hit test and the damage
     * has no owning entity.
     */
    @Nullable
    private Entity thrower;

    public MoCEntityThrowableRock(EntityType<? extends MoCEntityThrowableRock> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Stone is the block drawn until setBlockState replaces it.
        builder.define(DATA_BLOCK, Blocks.STONE.defaultBlockState());
    }

    public BlockState getBlockState() {
        return entityData.get(DATA_BLOCK);
    }

    public void setBlockState(BlockState state) {
        entityData.set(DATA_BLOCK, state);
    }

    /** The thrower is never hit by its own rock. */
    public void setThrower(@Nullable Entity thrower) {
        this.thrower = thrower;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        // Position is advanced straight by the velocity, with no collision step, and nothing in
        // this method changes the velocity, so the rock flies in a straight line at the speed it
        // was given.
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        // Clients only move the rock for display; hit tests, damage and removal run on the server
        // alone.
        if (level().isClientSide()) return;
        // Any living entity whose box overlaps the rock's box can be hit, except the thrower and
        // dead entities; when several overlap, only the first in the returned list is hit.
        LivingEntity hit = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(),
                e -> e != thrower && e.isAlive()).stream().findFirst().orElse(null);
        if (hit != null) hit.hurt(damageSources().thrown(this, thrower), DAMAGE);
        // One check covers all three endings. For example, at tickCount 101 the rock is discarded
        // even in open air with nothing hit.
        if (hit != null || level().getBlockState(blockPosition()).isSolid() || tickCount > LIFETIME) discard();
    }

    // A rock lives five seconds at most, so nothing of it is saved; one read back is stone.
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
    }
}
