/*
 * Mouse entity on MoCVariantTameable with three variants and its own ambient, hurt and death
 * sounds. It eats wheat seeds, can be tamed by an empty hand besides the parent's items, and
 * reports through canRidePlayer that it may ride a player.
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

/** A mouse in one of three coats; tamed, it perches on its owner. */
public class MoCMouse extends MoCVariantTameable {

    public MoCMouse(EntityType<? extends MoCMouse> type, Level level) {
        super(type, level, 3);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    public boolean canRidePlayer() {
        // Fixed true for every mouse.
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Wheat seeds are the only food.
        return stack.is(Items.WHEAT_SEEDS);
    }

    // Caught with an empty hand.
    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Wheat seeds are food but not a taming item; beyond the empty hand, the parent's taming
        // items still apply.
        return stack.isEmpty() || super.isTamingItem(stack);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Plain new mouse; no parent trait is copied.
        return MoCEntities.MOUSE.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.MICE_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.MICE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.MICE_DEATH.get();
    }
}
