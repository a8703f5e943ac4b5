/*
 * Builds a tameable, rideable elephant whose fighting depends on a synced tusk level. The tusk
 * value is kept in entity data so clients see it, and it is written to and read from the save tag.
 * It is also used to allow targets in setTarget and to scale damage in doHurtTarget. The added
 * goals cover melee attack, hitting back at attackers, and a nested goal that targets whoever last
 * hurt the owner. Every target those goals pick passes through setTarget, so with no tusks none is
 * taken. Taming counts trust from sugar lumps and cakes, and a harness serves as its saddle.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCSounds;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Tameable elephant: 1 african, 2 indian, 3 mammoth, 4 songhua mammoth, 5 indian "pretty". It is ridden with a
 * harness, carries a 27-slot chest and wears tusks of a level from 0 (none) up.
 */
public class MoCElephant extends MoCVariantTameable {

    /**
     * Tusk level shared from server to client; 0 means no tusks, and setTusks takes any int.
     */
    private static final EntityDataAccessor<Integer> DATA_TUSKS = SynchedEntityData.defineId(MoCElephant.class, EntityDataSerializers.INT);

    public MoCElephant(EntityType<? extends MoCElephant> type, Level level) {
        super(type, level, 5);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts at 0, so a new elephant takes no targets until setTusks raises the level.
        builder.define(DATA_TUSKS, 0);
    }

    @Override
    protected void registerGoals() {
        // Calling super first keeps the base goals before these three are added.
        super.registerGoals();
        // Chases the current target at speed modifier 1.0; true keeps it pursuing even when it
        // cannot see the target.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true));
        // Fights back against whatever hurts the elephant; the pick still passes through
        // setTarget.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Priority 2 puts defending the owner after hitting back at its own attacker.
        targetSelector.addGoal(2, new DefendOwnerGoal(this));
    }

    // Without tusks it has nothing to fight with.
    @Override
    public void setTarget(@Nullable LivingEntity target) {
        // Null always passes, so goals can drop a target; any real target needs tusks above 0. A
        // refused call leaves the current target as it was.
        if (target == null || getTusks() > 0) super.setTarget(target);
    }

    /** Wooden, iron and diamond tusks strike for 4, 6 and 8. */
    @Override
    public boolean doHurtTarget(Entity target) {
        // Uses 2 + 2 × tusks and never reads ATTACK_DAMAGE, which createAttributes does not add;
        // level 0 would give 2. Returns whether the hurt landed.
        return target.hurt(damageSources().mobAttack(this), 2.0F + 2.0F * getTusks());
    }

    public int getTusks() {
        return entityData.get(DATA_TUSKS);
    }

    public void setTusks(int tusks) {
        // Changing the level does not touch a target already held.
        entityData.set(DATA_TUSKS, tusks);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public int getMaxInventorySize() {
        // 27 slots, the size of a single chest.
        return 27;
    }

    @Override
    protected Item getSaddleItem() {
        return MoCItems.ELEPHANT_HARNESS.get();
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Sugar lumps and cakes count as food in every check and also score trust.
        return stack.is(MoCItems.SUGAR_LUMP.get()) || stack.is(Items.CAKE);
    }

    // A sugar lump wins 2 trust and a cake 5; at ten it is tamed.
    @Override
    protected int trustFrom(ItemStack stack) {
        // Cake is tested first so it scores 5 and not the food branch's 2. For example, one cake
        // and three lumps make 5 + 6 = 11, which passes 10.
        return stack.is(Items.CAKE) ? 5 : isFood(stack) ? 2 : 0;
    }

    @Override
    protected int trustToTame() {
        // Five sugar lumps or two cakes reach exactly 10.
        return 10;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.ELEPHANT.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // A calf has its own call; the hurt and death sounds do not change with age.
        return isBaby() ? MoCSounds.ELEPHANT_CALF.get() : MoCSounds.ELEPHANT_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.ELEPHANT_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.ELEPHANT_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Tusks", getTusks());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // getInt gives 0 for a tag without the key, so such a save loads with no tusks.
        setTusks(tag.getInt("Tusks"));
    }

    /** Turns on whoever last hurt its owner; setTarget refuses the foe without tusks. */
    private static class DefendOwnerGoal extends Goal {

        private final MoCElephant elephant;
        /**
         * The attacker chosen in canUse and handed to setTarget in start.
         */
        private LivingEntity foe;
        /**
         * The owner's last-hurt timestamp already handled. It starts at 0, and canUse fires only
         * when the timestamp changes, so one attack starts this goal at most once.
         */
        private int ownerHurt;

        DefendOwnerGoal(MoCElephant elephant) {
            this.elephant = elephant;
            // The TARGET flag makes it compete with the other target goals, not with movement
            // goals.
            setFlags(EnumSet.of(Goal.Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            // With no owner UUID, or no such player in this level, there is no owner to defend.
            Player owner = elephant.getOwnerUUID() == null ? null
                    : elephant.level().getPlayerByUUID(elephant.getOwnerUUID());
            if (owner == null || owner.getLastHurtByMobTimestamp() == ownerHurt) {
                return false;
            }
            // Recorded before the attacker is checked, so a hit from a dead or missing attacker is
            // used up and not tried again.
            ownerHurt = owner.getLastHurtByMobTimestamp();
            foe = owner.getLastHurtByMob();
            // Rejects a missing attacker, the elephant itself, and a dead one.
            return foe != null && foe != elephant && foe.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            // Ends once the target changes, including when setTarget refused the foe for lack of
            // tusks, or when the foe dies.
            return elephant.getTarget() == foe && foe.isAlive();
        }

        @Override
        public void start() {
            elephant.setTarget(foe);
        }

        @Override
        public void stop() {
            // Clears only while the target is still this foe, so a target another goal set in the
            // meantime is kept.
            if (elephant.getTarget() == foe) {
                elephant.setTarget(null);
            }
        }
    }
}
