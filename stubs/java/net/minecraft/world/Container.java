// Stand-in for Minecraft's Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    void clearContent();

    default boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always true in this stub, so no player is ever shut out; in Minecraft each container
     * implements this check itself.
     */
    default boolean stillValid(net.minecraft.world.entity.player.Player player) {
        return true;
    }

    default void setChanged() {
    }

    default int getMaxStackSize() {
        return 64;
    }
}
