package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityMob;
import rallatec.mocreatures.entity.MoCVariantMob;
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

/** A rat, 1 to 3 by coat and 4 the hell rat. */
public class MoCRat extends MoCEntityMob implements MoCVariantMob {

    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(MoCRat.class, EntityDataSerializers.INT);

    public MoCRat(EntityType<? extends MoCRat> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) {
            // Rolled over all four textures the renderer draws, the hell rat included.
            setVariant(1 + random.nextInt(4));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_VARIANT, 1);
    }

    public int getVariant() { return entityData.get(DATA_VARIANT); }

    @Override
    public void setVariant(int variant) { entityData.set(DATA_VARIANT, variant); }

    @Override
    protected SoundEvent getAmbientSound() { return MoCSounds.RAT_AMBIENT.get(); }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return MoCSounds.RAT_HURT.get(); }

    @Override
    protected SoundEvent getDeathSound() { return MoCSounds.RAT_DEATH.get(); }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Variant", getVariant());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("Variant")) setVariant(tag.getInt("Variant"));
    }
}
