/*
 * Defines a deer on the variant animal base with two variants, wheat as breeding food and its own
 * ambient, hurt and death sounds. It has no attack damage attribute and no taming.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantAnimal;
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

/** A deer: variant 1 is the doe and 2 the buck; a baby is drawn as the fawn. */
public class MoCDeer extends MoCVariantAnimal {

    public MoCDeer(EntityType<? extends MoCDeer> type, Level level) {
        // 2 variants only; the fawn is the baby state of either one, not a third variant.
        super(type, level, 2);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 10 health is five hearts; a speed of 0.3 is shared with the bunny and the bee.
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Wheat is the only food.
        return stack.is(Items.WHEAT);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // A new deer; neither parent's variant is read in this method.
        return MoCEntities.DEER.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.DEER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.DEER_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.DEER_DEATH.get();
    }
}
