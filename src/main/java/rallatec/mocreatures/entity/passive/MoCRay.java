package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityAnimal;
import rallatec.mocreatures.entity.MoCVariantMob;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A ray: variant 1 is the stingray and 2 the manta ray. */
public class MoCRay extends MoCEntityAnimal implements MoCVariantMob {

    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(MoCRay.class, EntityDataSerializers.INT);

    public MoCRay(EntityType<? extends MoCRay> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) setVariant(1 + random.nextInt(2));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.MOVEMENT_SPEED, 0.3);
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
    public boolean isFood(ItemStack stack) { return false; }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.RAY.get().create(level);
    }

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
