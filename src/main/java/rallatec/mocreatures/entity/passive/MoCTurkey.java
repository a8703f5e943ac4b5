/*
 * Adds a tameable turkey whose only per-animal trait is its sex. The server picks male or female
 * at random when it is built, and synched data carries the flag to clients. The save stores it
 * under "Male", so a reload restores it instead of rolling again. Any of five seed kinds counts as
 * food and also tames it, alongside whatever the base class already accepts.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.registry.MoCEntities;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A turkey, drawn by its sex alone. */
public class MoCTurkey extends MoCEntityTameableAnimal {

    private static final EntityDataAccessor<Boolean> DATA_MALE = SynchedEntityData.defineId(MoCTurkey.class, EntityDataSerializers.BOOLEAN);

    public MoCTurkey(EntityType<? extends MoCTurkey> type, Level level) {
        super(type, level);
        // Only the server rolls, at even odds. The key already exists because defineSynchedData
        // runs during the super constructor.
        if (!level.isClientSide()) setMale(random.nextBoolean());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults to female until the server sets it.
        builder.define(DATA_MALE, false);
    }

    public boolean isMale() {
        return entityData.get(DATA_MALE);
    }

    public void setMale(boolean male) {
        entityData.set(DATA_MALE, male);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // True for wheat, beetroot, melon, pumpkin and torchflower seeds; every other item,
        // including wheat itself, is refused.
        return stack.is(Items.WHEAT_SEEDS) || stack.is(Items.BEETROOT_SEEDS) || stack.is(Items.MELON_SEEDS)
                || stack.is(Items.PUMPKIN_SEEDS) || stack.is(Items.TORCHFLOWER_SEEDS);
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Seeds are checked first, then the base class's taming items, so either kind tames it.
        return isFood(stack) || super.isTamingItem(stack);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The baby is a fresh turkey; the other parent is not read, and the baby's sex comes from
        // its own constructor roll on the server.
        return MoCEntities.TURKEY.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.TURKEY_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.TURKEY_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.TURKEY_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Male", isMale());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key reads as false, so a turkey saved without it loads as female.
        setMale(tag.getBoolean("Male"));
    }
}
