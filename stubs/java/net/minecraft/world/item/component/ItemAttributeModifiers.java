// Stand-in for Minecraft's ItemAttributeModifiers: the attack bonus an item gives while held.
package net.minecraft.world.item.component;

/**
 * Two plain numbers, unlike Minecraft's list of slotted attribute modifiers.
 */
public record ItemAttributeModifiers(double attackDamage, double attackSpeed) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(0, 0);
}
