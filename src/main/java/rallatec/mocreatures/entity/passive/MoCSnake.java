/*
 * Adds a tameable snake with eight variants whose state is worked out each tick. On the server,
 * tick looks for a non-spectator player within four blocks, sets resting at night when none is
 * near, marks climbing while it bumps sideways into something, and stops its path while resting.
 * Those flags reach the client through synched data. Both sides then advance the sway, bite and
 * tongue animations from tickCount and random rolls, and the ambient sound depends on the nearness
 * flag.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Snake in eight variants that rides on its owner's head once tamed. It rests at night unless a player is near,
 * and rears up at a player within four blocks or against a wall.
 */
public class MoCSnake extends MoCVariantTameable {

    // Resting, climbing and nearness are worked out again every tick, so only the variant is saved.
    private static final EntityDataAccessor<Boolean> DATA_RESTING = SynchedEntityData.defineId(MoCSnake.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_CLIMBING = SynchedEntityData.defineId(MoCSnake.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_NEAR = SynchedEntityData.defineId(MoCSnake.class, EntityDataSerializers.BOOLEAN);

    /** How far the raised front sways, 0.5 to 1.5. */
    public float bodyswing;
    /** Ticks into a bite, 1 to 4; 0 with the mouth shut. */
    public int mouthCounter;
    /** Ticks into a tongue flick, 1 to 10; 0 with the tongue still. */
    public int tongueCounter;

    public MoCSnake(EntityType<? extends MoCSnake> type, Level level) {
        super(type, level, 8);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // All three start false, and the server overwrites them on its first tick.
        builder.define(DATA_RESTING, false);
        builder.define(DATA_CLIMBING, false);
        builder.define(DATA_NEAR, false);
    }

    public boolean isResting() {
        return entityData.get(DATA_RESTING);
    }

    public boolean isClimbingWall() {
        return entityData.get(DATA_CLIMBING);
    }

    public boolean isNearPlayer() {
        return entityData.get(DATA_NEAR);
    }

    @Override
    public boolean canRidePlayer() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    // Egg types 21 to 28 hatch snakes 1 to 8.
    @Override
    protected int getWildEggDropType() {
        return 20 + getVariant();
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.SNAKE.get().create(level);
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide()) {
            // Searches a radius of 4 blocks; getNearestPlayer returns null when nobody is that
            // close.
            Player player = level().getNearestPlayer(this, 4.0);
            // A spectator in range does not count, so it neither keeps the snake awake nor makes
            // it bite more often.
            entityData.set(DATA_NEAR, player != null && !player.isSpectator());
            // Reads the nearness flag set just above, so these two lines must stay in this order;
            // swapped, resting would use last tick's nearness.
            entityData.set(DATA_RESTING, level().isNight() && !isNearPlayer());
            // horizontalCollision is true while this tick's movement was blocked sideways, such as
            // by a wall.
            entityData.set(DATA_CLIMBING, horizontalCollision);
            // The path is stopped again every tick while resting, so any path a goal starts is
            // dropped.
            if (isResting()) getNavigation().stop();
        }
        // Runs on both sides with no synched state. Sin swings between -1 and 1, so the sway spans
        // 0.5 to 1.5, one full swing about every 31 ticks (2π / 0.2).
        bodyswing = 1.0F + 0.5F * Mth.sin(tickCount * 0.2F);
        // A bite takes four ticks and a flick ten; each starts at random, bites more often near a player.
        if (mouthCounter > 0) {
            mouthCounter = mouthCounter < 4 ? mouthCounter + 1 : 0;
        } else if (random.nextInt(isNearPlayer() ? 40 : 200) == 0) {
            // Reached with odds of 1 in 40 per idle tick near a player and 1 in 200 otherwise, so
            // a bite starts five times as often when one is near.
            mouthCounter = 1;
        }
        if (tongueCounter > 0) {
            // Climbs to 10 and then drops to 0, so the counter stays within 0 to 10.
            tongueCounter = tongueCounter < 10 ? tongueCounter + 1 : 0;
        } else if (random.nextInt(60) == 0) {
            // A flick starts with odds of 1 in 60 per idle tick, whatever is near.
            tongueCounter = 1;
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Variant 7 is the rattler, which rattles at a player nearby.
        return getVariant() == 7 && isNearPlayer() ? MoCSounds.SNAKE_RATTLE.get() : MoCSounds.SNAKE_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.SNAKE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.SNAKE_DEATH.get();
    }
}
