/*
 * Raccoon entity on MoCEntityTameableAnimal with 8 health and its own ambient, hurt and death
 * sounds. Sweet berries, eggs and carrots are its food, and any of them also tames it, along with
 * the parent's items.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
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

/** A raccoon. */
public class MoCRaccoon extends MoCEntityTameableAnimal {

    public MoCRaccoon(EntityType<? extends MoCRaccoon> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Items.EGG is the vanilla egg item.
        return stack.is(Items.SWEET_BERRIES) || stack.is(Items.EGG) || stack.is(Items.CARROT);
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Any food also tames, as does whatever the parent accepts.
        return isFood(stack) || super.isTamingItem(stack);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Plain new raccoon; no parent trait is copied.
        return MoCEntities.RACCOON.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.RACCOON_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.RACCOON_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.RACCOON_DEATH.get();
    }
}
