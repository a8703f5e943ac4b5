// Stand-in for Minecraft's ArmorItem: an item worn in one armour slot, made of a registered armour material.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {

    /** The armour slots, each with a base durability that a material's multiplier scales. */
    public enum Type {
        HELMET(11), CHESTPLATE(16), LEGGINGS(15), BOOTS(13);

        private final int baseDurability;

        Type(int baseDurability) {
            this.baseDurability = baseDurability;
        }

        public int getDurability(int multiplier) {
            return baseDurability * multiplier;
        }
    }

    /**
     * Material and type are ignored here, unlike the game's armour item.
     */
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
        super(properties);
    }
}
