/*
 * Sets up a tameable bear with four coat variants, melee stats and its own ambient, hurt and death
 * sounds. Raw meat is both its breeding food and, through isTamingItem, a taming item. canBeTamed
 * still has to agree, so a grown bear offered meat is not won.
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

/** A bear in one of four coats, from 1 black through 4 polar. */
public class MoCBear extends MoCVariantTameable {

    public MoCBear(EntityType<? extends MoCBear> type, Level level) {
        // The 4 passed to the base is the variant count, one per coat.
        super(type, level, 4);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 30 health is fifteen hearts; attack damage 6 is the base melee attribute.
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 6.0);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only these five raw meats count; cooked meats and fish are not listed.
        return stack.is(Items.BEEF) || stack.is(Items.PORKCHOP) || stack.is(Items.MUTTON)
                || stack.is(Items.CHICKEN) || stack.is(Items.RABBIT);
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Any food also tames. A stack that is not food falls through to the base's own check.
        return isFood(stack) || super.isTamingItem(stack);
    }

    // Only a cub is tamed.
    @Override
    public boolean canBeTamed() {
        return isBaby();
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Always a new bear; the coat of neither parent is read here.
        return MoCEntities.BEAR.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.BEAR_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.BEAR_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.BEAR_DEATH.get();
    }
}
