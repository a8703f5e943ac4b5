/*
 * A goat on the tameable variant base class with six coats, 12 health and a walk speed of 0.25.
 * Wheat is both its breeding food and an extra taming item. Its ambient, hurt and death calls come
 * from the goat sound entries, and breeding yields a new goat.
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

/** A goat in one of six coats. */
public class MoCGoat extends MoCVariantTameable {

    public MoCGoat(EntityType<? extends MoCGoat> type, Level level) {
        // Six coat variants; the count must agree with the textures the renderer uses.
        super(type, level, 6);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Wheat is the only breeding food.
        return stack.is(Items.WHEAT);
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Wheat tames as well, on top of the base class's own taming items.
        return isFood(stack) || super.isTamingItem(stack);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Offspring are always plain new goats from the goat registry entry.
        return MoCEntities.GOAT.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.GOAT_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.GOAT_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.GOAT_DEATH.get();
    }
}
