package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Tameable elephant: 1 african, 2 indian, 3 mammoth, 4 songhua mammoth, 5 indian "pretty". It is ridden with a
 * harness, carries a 27-slot chest and wears tusks of a level from 0 (none) up.
 */
public class MoCElephant extends MoCVariantTameable {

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
        builder.define(DATA_TUSKS, 0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(3, new BreedGoal(this, 1.0));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    public int getTusks() {
        return entityData.get(DATA_TUSKS);
    }

    public void setTusks(int tusks) {
        entityData.set(DATA_TUSKS, tusks);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public int getMaxInventorySize() {
        return 27;
    }

    @Override
    protected Item getSaddleItem() {
        return MoCItems.ELEPHANT_HARNESS.get();
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(MoCItems.SUGAR_LUMP.get());
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.ELEPHANT.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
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
        setTusks(tag.getInt("Tusks"));
    }
}
