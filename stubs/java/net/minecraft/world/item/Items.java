// Stand-in for Minecraft's Items: the vanilla items the mod uses, registered as plain items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Every item but the two swords is a plain Item with default properties, unlike Minecraft, where
 * tools, shears, saddle and name tag have their own classes and foods carry food properties.
 */
public final class Items {
    public static final Item AIR = item("air");
    public static final Item BOOK = item("book");
    public static final Item NAME_TAG = item("name_tag");
    public static final Item SADDLE = item("saddle");
    public static final Item CHEST = item("chest");
    public static final Item SHEARS = item("shears");
    public static final Item MELON_SLICE = item("melon_slice");
    public static final Item SUGAR = item("sugar");
    public static final Item SUGAR_CANE = item("sugar_cane");
    public static final Item BEEF = item("beef");
    public static final Item PORKCHOP = item("porkchop");
    public static final Item RABBIT = item("rabbit");
    public static final Item COD = item("cod");
    public static final Item SALMON = item("salmon");
    public static final Item CHICKEN = item("chicken");
    public static final Item MUTTON = item("mutton");
    public static final Item WHEAT = item("wheat");
    public static final Item WHEAT_SEEDS = item("wheat_seeds");
    public static final Item BEETROOT_SEEDS = item("beetroot_seeds");
    public static final Item MELON_SEEDS = item("melon_seeds");
    public static final Item PUMPKIN_SEEDS = item("pumpkin_seeds");
    public static final Item TORCHFLOWER_SEEDS = item("torchflower_seeds");
    public static final Item PUMPKIN = item("pumpkin");
    public static final Item MUSHROOM_STEW = item("mushroom_stew");
    public static final Item CAKE = item("cake");
    public static final Item GOLDEN_CARROT = item("golden_carrot");
    public static final Item APPLE = item("apple");
    public static final Item CARROT = item("carrot");
    public static final Item SWEET_BERRIES = item("sweet_berries");
    public static final Item GOLDEN_APPLE = item("golden_apple");
    public static final Item IRON_INGOT = item("iron_ingot");
    public static final Item DIAMOND = item("diamond");
    public static final Item STICK = item("stick");
    public static final Item EGG = item("egg");
    public static final Item WOODEN_AXE = item("wooden_axe");
    public static final Item WOODEN_HOE = item("wooden_hoe");
    public static final Item WOODEN_PICKAXE = item("wooden_pickaxe");
    public static final Item WOODEN_SHOVEL = item("wooden_shovel");
    public static final Item STONE_AXE = item("stone_axe");
    public static final Item STONE_HOE = item("stone_hoe");
    public static final Item STONE_PICKAXE = item("stone_pickaxe");
    public static final Item STONE_SHOVEL = item("stone_shovel");
    public static final Item IRON_AXE = item("iron_axe");
    public static final Item IRON_HOE = item("iron_hoe");
    public static final Item IRON_PICKAXE = item("iron_pickaxe");
    public static final Item IRON_SHOVEL = item("iron_shovel");
    /**
     * Unlike Minecraft, the swords get no attributes from createAttributes, so holding one adds no
     * attack damage or speed.
     */
    public static final Item WOODEN_SWORD = register("wooden_sword", new SwordItem(Tiers.WOOD, new Item.Properties()));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON, new Item.Properties()));

    private static Item item(String path) {
        return register(path, new Item(new Item.Properties()));
    }

    private static Item register(String path, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, path, item);
    }

    private Items() {}
}
