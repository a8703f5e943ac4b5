/*
 * Draws a pet's chest menu using the game's six-row chest texture, cut down to the rows the menu
 * reports. The constructor sets the panel height from the row count. renderBg then copies the top
 * of the texture for those rows and the bottom strip for the player's inventory, placed directly
 * below.
 */
package rallatec.mocreatures.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of a pet's chest, sized like a chest screen by the menu's row count.
 */
public class MoCAnimalChestScreen extends AbstractContainerScreen<MoCAnimalChestMenu> {

    /** The game's own chest panel: six rows on top, the player's inventory below. */
    private static final ResourceLocation CONTAINER = ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");

    /**
     * The menu must already know its row count here, since the height is fixed at construction.
     */
    public MoCAnimalChestScreen(MoCAnimalChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 114 pixels hold the title, the player's inventory and hotbar; each chest row adds 18.
        this.imageHeight = 114 + menu.getRowCount() * 18;
    }

    /** Only as many chest rows as the pet carries are drawn, then the inventory part of the panel. */
    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // 17 pixels cover the title strip above the first row; with 3 rows the chest part is 71
        // pixels high.
        int chestHeight = menu.getRowCount() * 18 + 17;
        // The first copy takes texture rows from v 0, so only the title and the needed chest rows
        // appear.
        graphics.blit(CONTAINER, leftPos, topPos, 0, 0, imageWidth, chestHeight);
        // The second copy takes 96 texture rows starting at v 126 and places them right under the
        // chest part, for example at topPos + 71 with 3 rows.
        graphics.blit(CONTAINER, leftPos, topPos + chestHeight, 0, 126, imageWidth, 96);
    }
}
