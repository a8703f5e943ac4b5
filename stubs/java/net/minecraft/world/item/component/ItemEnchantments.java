// Stand-in for Minecraft's ItemEnchantments: enchantment levels on a stack, by enchantment key.
package net.minecraft.world.item.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record ItemEnchantments(Map<Object, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(Holder<Enchantment> enchantment) {
        // Keyed by resource key, not by holder as in Minecraft, so unkeyed holders share the null
        // key.
        return levels.getOrDefault(enchantment.unwrapKey().orElse(null), 0);
    }

    public ItemEnchantments with(Holder<Enchantment> enchantment, int level) {
        Map<Object, Integer> copy = new HashMap<>(levels);
        copy.put(enchantment.unwrapKey().orElse(null), level);
        return new ItemEnchantments(copy);
    }
}
