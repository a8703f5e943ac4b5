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

/** A wyvern in one of twelve kinds: a flying mount that carries a chest. */
public class MoCWyvern extends MoCEntityTameableAnimal implements MoCVariantMob {

    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(MoCWyvern.class, EntityDataSerializers.INT);

    public MoCWyvern(EntityType<? extends MoCWyvern> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) setVariant(1 + random.nextInt(12));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.FLYING_SPEED, 1.0);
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
    public boolean rideableEntity() { return true; }

    @Override
    public boolean isFlyer() { return true; }

    // Two rows, as the big cat carries.
    @Override
    public int getMaxInventorySize() { return 18; }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        InteractionResult result = handleChest(player, stack);
        if (result == InteractionResult.PASS) result = handleSaddleAndRide(player, stack);
        return result != InteractionResult.PASS ? result : super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack stack) { return stack.is(Items.BEEF); }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.WYVERN.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() { return MoCSounds.WYVERN_AMBIENT.get(); }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return MoCSounds.WYVERN_HURT.get(); }

    @Override
    protected SoundEvent getDeathSound() { return MoCSounds.WYVERN_DEATH.get(); }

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
