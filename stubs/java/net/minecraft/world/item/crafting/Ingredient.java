// Stand-in for Minecraft's Ingredient: a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        // An empty ingredient matches nothing here, while Minecraft's matches an empty stack.
        return Arrays.stream(items).anyMatch(item -> stack.is(item.asItem()));
    }
}
