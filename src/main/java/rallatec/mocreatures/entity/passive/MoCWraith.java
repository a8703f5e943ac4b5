/*
 * Adds a hostile wraith that is either plain or a flame wraith. The server picks one at
 * construction, and synched data carries the flag to clients so they draw the right look. The save
 * keeps it under "Flame", so a loaded wraith keeps its look instead of rolling again.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityMob;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A wraith; the flame flag picks the flame wraith's texture. */
public class MoCWraith extends MoCEntityMob {

    /**
     * Defined through defineSynchedData, which the super constructor runs, so the constructor body
     * can already set it.
     */
    private static final EntityDataAccessor<Boolean> DATA_FLAME = SynchedEntityData.defineId(MoCWraith.class, EntityDataSerializers.BOOLEAN);

    public MoCWraith(EntityType<? extends MoCWraith> type, Level level) {
        super(type, level);
        // Only the server rolls; a client copy takes the server's value from sync.
        if (!level.isClientSide()) {
            // Either texture the renderer draws is equally likely.
            setFlameWraith(random.nextBoolean());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses monster attributes as the base, with 20 health, speed 0.3 and 4 attack damage.
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // False, meaning a plain wraith, until the server sets it.
        builder.define(DATA_FLAME, false);
    }

    public boolean isFlameWraith() {
        return entityData.get(DATA_FLAME);
    }

    public void setFlameWraith(boolean flame) {
        entityData.set(DATA_FLAME, flame);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.WRAITH_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.WRAITH_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.WRAITH_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Flame", isFlameWraith());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key reads as false, so a wraith saved without it loads as plain.
        setFlameWraith(tag.getBoolean("Flame"));
    }
}
