// Stand-in for Minecraft's Enchantment: named only by its key here.
package net.minecraft.world.item.enchantment;

public record Enchantment() {
}
