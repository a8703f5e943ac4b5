/*
 * Tameable scorpion entity on MoCVariantTameable with five variants, rideable, with no food item
 * and its own ambient, hurt and death sounds. The egg type it names is computed from its variant,
 * so each variant maps to its own egg.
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
import net.minecraft.world.level.Level;

/** Tameable scorpion in the wild one's five variants, hatched from eggs; it can be ridden. */
public class MoCPetScorpion extends MoCVariantTameable {

    public MoCPetScorpion(EntityType<? extends MoCPetScorpion> type, Level level) {
        // 5 variants, numbered 1 to 5 by the egg mapping below.
        super(type, level, 5);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 3 attack damage, a heart and a half a hit.
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 15.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Nothing counts as food.
        return false;
    }

    // Egg types 41 to 45 hatch scorpions 1 to 5.
    @Override
    protected int getWildEggDropType() {
        // Variant 2 gives 40 + 2 = 42.
        return 40 + getVariant();
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Plain new scorpion; no parent trait is copied.
        return MoCEntities.PET_SCORPION.get().create(level);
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
}
