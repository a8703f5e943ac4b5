package rallatec.mocreatures.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * The scorpion blade. On a successful hit there is a 25% chance the weapon
 * applies its effect (poison, slowness, or fire) to the struck
 * creature, though the normal melee damage lands regardless.
 */
public class MoCScorpSwordItem extends SwordItem {

    public enum Effect { POISON, SLOW, FIRE }

    private final Effect effect;

    public MoCScorpSwordItem(Effect effect, Item.Properties properties) {
        // Iron-tier sword.
        super(Tiers.IRON, properties);
        this.effect = effect;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // One hit in four applies the effect.
        if (attacker.getRandom().nextInt(4) == 0) {
            switch (this.effect) {
                // 70 ticks is 3.5 seconds.
                case POISON -> target.addEffect(new MobEffectInstance(MobEffects.POISON, 70, 0));
                // Amplifier 1 is Slowness II.
                case SLOW -> target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 70, 1));
                case FIRE -> target.igniteForSeconds(10.0F);
            }
        }
        // The effect is applied before the normal hit handling, and the super result is returned
        // unchanged.
        return super.hurtEnemy(stack, target, attacker);
    }
}
