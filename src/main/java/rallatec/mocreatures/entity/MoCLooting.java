/*
 * Scales custom death drops by the Looting level on the killer's main-hand item. One helper adds a
 * random bonus to a drop count, and the other rolls a heart drop whose chance grows with Looting.
 * Both read the level through the same private lookup, which gives zero unless a living entity
 * caused the damage.
 */
package rallatec.mocreatures.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;

/**
 * Looting helpers for custom drops.
 */
public final class MoCLooting {

    private MoCLooting() {}

    /** base plus a random bonus from 0 up to the killer's looting level */
    public static int increaseCount(ServerLevel level, net.minecraft.world.entity.LivingEntity entity,
            DamageSource source, RandomSource random, int base) {
        int looting = lootingLevel(level, source);
        // The bonus is uniform over 0..looting inclusive, so base 1 with Looting III yields 1 to
        // 4.
        return base + (looting > 0 ? random.nextInt(looting + 1) : 0);
    }

    /** 25% base, +25% per looting level (capped at 95%) */
    public static boolean rollHeartDrop(ServerLevel level, DamageSource source, RandomSource random) {
        int looting = lootingLevel(level, source);
        // Looting counts only up to 3, so the chance runs 25, 50, 75, then 100 capped to 95;
        // Looting V still gives 95.
        int chance = Math.min(95, 25 + 25 * Math.min(3, looting));
        // nextInt(100) returns 0..99, so a chance of 95 succeeds on 95 of the 100 values.
        return random.nextInt(100) < chance;
    }

    private static int lootingLevel(ServerLevel level, DamageSource source) {
        if (source.getEntity() instanceof net.minecraft.world.entity.LivingEntity killer) {
            return net.minecraft.world.item.enchantment.EnchantmentHelper
                    .getItemEnchantmentLevel(level.registryAccess()
                            .lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
                            .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.LOOTING),
                            killer.getMainHandItem());
        }
        // Damage with no causing entity, or a non-living one, gets no looting bonus.
        return 0;
    }
}
