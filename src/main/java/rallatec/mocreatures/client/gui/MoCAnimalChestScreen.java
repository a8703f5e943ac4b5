package rallatec.mocreatures.client.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of a pet's chest, sized like a chest screen by the menu's row count.
 */
public class MoCAnimalChestScreen extends AbstractContainerScreen<MoCAnimalChestMenu> {

    public MoCAnimalChestScreen(MoCAnimalChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 114 pixels hold the title, the player's inventory and hotbar; each chest row adds 18.
        this.imageHeight = 114 + menu.getRowCount() * 18;
    }
}
