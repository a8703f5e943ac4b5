/*
 * Sets up a tameable wyvern with twelve variants. It reports to the base class that it can be
 * ridden, flies, hunts players, and has an 18-slot inventory. Raw beef is its food, and a wild
 * one's egg type is derived from its variant.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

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

/** A wyvern in one of twelve kinds: a flying mount that carries a chest. */
public class MoCWyvern extends MoCVariantTameable {

    public MoCWyvern(EntityType<? extends MoCWyvern> type, Level level) {
        // Twelve is the variant count.
        super(type, level, 12);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.FLYING_SPEED, 1.0);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public boolean isFlyer() {
        return true;
    }

    // Two rows, as the big cat carries.
    @Override
    public int getMaxInventorySize() {
        return 18;
    }

    @Override
    protected boolean huntsPlayers() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only raw beef is food, as for the wolf.
        return stack.is(Items.BEEF);
    }

    // Egg types 50 to 61 hatch wyverns 1 to 12.
    @Override
    protected int getWildEggDropType() {
        // Variant 5 gives 49 + 5 = 54. The range 50 to 61 does not overlap the snake's 21 to 28.
        return 49 + getVariant();
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The young is a fresh wyvern, and the other parent is not read, so its kind is not
        // inherited here.
        return MoCEntities.WYVERN.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.WYVERN_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.WYVERN_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.WYVERN_DEATH.get();
    }
}
