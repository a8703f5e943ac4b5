/*
 * A tameable fox whose coat, red or snow-white, is a synced boolean. The server rolls the coat
 * once at construction; the client reads it through synced data for the renderer, and saves keep
 * it under "Snow". Raw turkey is both its breeding food and a taming item, next to whatever items
 * the base class already accepts for taming.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A fox, red or snow-white; a baby is drawn as a cub. */
public class MoCFox extends MoCEntityTameableAnimal {

    /**
     * Synced so the client-side renderer sees the same coat the server rolled.
     */
    private static final EntityDataAccessor<Boolean> DATA_SNOW = SynchedEntityData.defineId(MoCFox.class, EntityDataSerializers.BOOLEAN);

    public MoCFox(EntityType<? extends MoCFox> type, Level level) {
        super(type, level);
        // Only the server rolls the coat; clients receive it through the synced value instead of
        // rolling their own.
        if (!level.isClientSide()) {
            // Either texture the renderer draws is equally likely.
            setSnow(random.nextBoolean());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults to false, the red coat, until the server's roll arrives.
        builder.define(DATA_SNOW, false);
    }

    public boolean isSnow() {
        return entityData.get(DATA_SNOW);
    }

    public void setSnow(boolean snow) {
        entityData.set(DATA_SNOW, snow);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Raw turkey is the only breeding food.
        return stack.is(MoCItems.TURKEY_RAW.get());
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Accepts turkey as well as every item the base class treats as a taming item.
        return isFood(stack) || super.isTamingItem(stack);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.FOX.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.FOX_CALL.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.FOX_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.FOX_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Stored under the key "Snow", which readAdditionalSaveData reads back.
        tag.putBoolean("Snow", isSnow());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Always overwrites the coat rolled in the constructor; a save without the key reads as
        // false, so that fox loads red.
        setSnow(tag.getBoolean("Snow"));
    }
}
