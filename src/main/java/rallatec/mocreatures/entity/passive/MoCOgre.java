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

/** An ogre, blue, green or red. */
public class MoCOgre extends MoCEntityMob implements MoCVariantMob {

    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(MoCOgre.class, EntityDataSerializers.INT);

    public MoCOgre(EntityType<? extends MoCOgre> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) setVariant(1 + random.nextInt(3));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 35.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 8.0);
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
    protected SoundEvent getAmbientSound() { return MoCSounds.OGRE_AMBIENT.get(); }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return MoCSounds.OGRE_HURT.get(); }

    @Override
    protected SoundEvent getDeathSound() { return MoCSounds.OGRE_DEATH.get(); }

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
