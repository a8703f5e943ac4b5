/*
 * Builds the slot layout for a pet's chest screen and moves stacks between the pet's storage and
 * the player on shift-click. The server constructor adds the pet's rows first, then the player's
 * three inventory rows and the hotbar. The client constructor reads only the row count and builds
 * the same layout over an empty container. Slot order matters: chest slots take menu indices 0 to
 * rows*9-1 and the player's slots follow, and quickMoveStack relies on that split.
 */
package rallatec.mocreatures.client.gui;

import rallatec.mocreatures.registry.MoCMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The chest of a tamed pet: rows of nine slots over the pet's inventory, then the player's 27
 * inventory slots and 9 hotbar slots. Built on the server as well, so it touches no client class.
 */
public class MoCAnimalChestMenu extends AbstractContainerMenu {

    /**
     * The pet's own storage; it also decides whether the menu stays open.
     */
    private final SimpleContainer container;
    /**
     * Number of whole nine-slot rows, fixed at construction and read by the screen to size itself.
     */
    private final int rows;

    /** Server side: the pet's own inventory, in whole rows of nine (a partial row is not shown). */
    public MoCAnimalChestMenu(int id, Inventory playerInv, SimpleContainer container) {
        super(MoCMenus.ANIMAL_CHEST.get(), id);
        this.container = container;
        // Integer division drops a partial row: a 22-slot container gives 2 rows, so slots 18 to
        // 21 get no Slot.
        this.rows = container.getContainerSize() / 9;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                // Slots are 18 pixels apart, starting at x 8, y 18; container index col + row*9
                // fills each row left to right.
                addSlot(new Slot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        // The player's part sits 14 pixels below the chest rows, the hotbar 4 below the inventory.
        int top = 32 + rows * 18;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9 to 35 are the main rows; 0 to 8 are the hotbar, added
                // separately below.
                addSlot(new Slot(playerInv, 9 + col + row * 9, 8 + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // 58 is the three inventory rows (54) plus the 4-pixel gap before the hotbar.
            addSlot(new Slot(playerInv, col, 8 + col * 18, top + 58));
        }
    }

    /**
     * Client side: the server writes one byte, the row count, when it opens the menu. The client
     * gets an empty container of that size; the server fills in the contents.
     */
    public MoCAnimalChestMenu(int id, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        // The byte is the row count, so the client container has exactly rows*9 slots and lines up
        // with the server's slot indices.
        this(id, playerInv, new SimpleContainer(buf.readByte() * 9));
    }

    public int getRowCount() {
        return rows;
    }

    /** Shift-click: chest slots go to the player's inventory (hotbar end first), player slots to the chest. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // The index is a menu index, so values below rows*9 are chest slots and the rest belong to
        // the player.
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        // This is the live stack in the slot, so moveItemStackTo shrinks it in place as items
        // move.
        ItemStack stack = slot.getItem();
        // A copy is taken before moving so the caller gets the stack as it was.
        ItemStack moved = stack.copy();
        int chestSlots = rows * 9;
        // From the chest the target is the whole player range, filled from the end (hotbar first);
        // from the player it is the chest range, filled from the start.
        boolean done = index < chestSlots
                ? moveItemStackTo(stack, chestSlots, this.slots.size(), true)
                : moveItemStackTo(stack, 0, chestSlots, false);
        // If nothing could be moved, EMPTY is returned and the slot is left as it was.
        if (!done) {
            return ItemStack.EMPTY;
        }
        // A fully moved stack clears the slot; a partly moved one only marks the slot changed so
        // the remainder is kept.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        // The pet's container alone decides whether the player may keep the menu open.
        return this.container.stillValid(player);
    }
}
