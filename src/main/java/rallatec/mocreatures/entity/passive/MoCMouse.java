package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.entity.MoCVariantMob;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A mouse in one of three coats; tamed, it perches on its owner. */
public class MoCMouse extends MoCEntityTameableAnimal implements MoCVariantMob {

    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(MoCMouse.class, EntityDataSerializers.INT);

    public MoCMouse(EntityType<? extends MoCMouse> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) setVariant(1 + random.nextInt(3));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes().add(Attributes.MAX_HEALTH, 4.0).add(Attributes.MOVEMENT_SPEED, 0.3);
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
    public boolean canRidePlayer() { return true; }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        InteractionResult perch = handlePerch(player, player.getItemInHand(hand));
        return perch != InteractionResult.PASS ? perch : super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack stack) { return stack.is(Items.WHEAT_SEEDS); }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.MOUSE.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() { return MoCSounds.MICE_AMBIENT.get(); }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return MoCSounds.MICE_HURT.get(); }

    @Override
    protected SoundEvent getDeathSound() { return MoCSounds.MICE_DEATH.get(); }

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
