/*
 * Sets up a wild wolf with six coat variants on the variant base. It has 15 health, speed 0.3, 4
 * attack damage and the mod's own wolf sounds, and raw beef is its one food item.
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

/** A wild wolf in one of six coats, from 1 wild to 6 bright. */
public class MoCWolf extends MoCVariantAnimal {

    public MoCWolf(EntityType<? extends MoCWolf> type, Level level) {
        // Six is the variant count, one per coat.
        super(type, level, 6);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 15.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only raw beef matches; cooked beef and other meats are refused.
        return stack.is(Items.BEEF);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The pup is a fresh wolf from the registry, and neither parent's coat is passed on here.
        return MoCEntities.WOLF.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // The sounds come from the mod's registry, not the game's own wolf sounds.
        return MoCSounds.WOLF_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.WOLF_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.WOLF_DEATH.get();
    }
}
