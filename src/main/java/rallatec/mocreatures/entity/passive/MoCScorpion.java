/*
 * Adds a five-variant scorpion that hunts players and can carry young. Whether it is a mother is
 * rolled once on the server when it is built. The flag is kept in synched entity data so clients
 * see it, written to the save as "Mother", and read back on load, which overwrites the roll.
 * hasBabies combines that flag with full growth, so a mother shows her young only as an adult.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantAnimal;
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
import net.minecraft.world.level.Level;

/**
 * Wild scorpion (1 dirt, 2 cave, 3 frost, 4 nether, 5 undead) that hunts players. One in four is born a
 * mother, who carries her young on her back once fully grown.
 */
public class MoCScorpion extends MoCVariantAnimal {

    private static final EntityDataAccessor<Boolean> DATA_MOTHER = SynchedEntityData.defineId(MoCScorpion.class, EntityDataSerializers.BOOLEAN);

    public MoCScorpion(EntityType<? extends MoCScorpion> type, Level level) {
        super(type, level, 5);
        // Only the server rolls, with a one-in-four chance, and the client gets the value by sync.
        // The key already exists here because defineSynchedData runs inside the super constructor.
        if (!level.isClientSide()) entityData.set(DATA_MOTHER, random.nextInt(4) == 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 15.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_MOTHER, false);
    }

    @Override
    protected boolean huntsPlayers() {
        return true;
    }

    public boolean hasBabies() {
        // False for any baby, even a mother; true only for a fully grown mother.
        return isFullyGrown() && entityData.get(DATA_MOTHER);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.SCORPION.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.SCORPION_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.SCORPION_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.SCORPION_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saved under "Mother" so the role survives a reload instead of being rolled again.
        tag.putBoolean("Mother", entityData.get(DATA_MOTHER));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key reads as false, so a scorpion saved without it loads as not a mother.
        entityData.set(DATA_MOTHER, tag.getBoolean("Mother"));
    }
}
