/*
 * Shows a centred text box and a Done button so the owner can name a pet. On Done it sends the
 * box's text and the entity id it was given to the server, then closes.
 */
package rallatec.mocreatures.client.gui;

import rallatec.mocreatures.network.SetPetNamePayload;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Asks the owner for a pet's name. Done sends the typed name to the server for the entity id the
 * server gave, then closes the screen.
 */
public class PetNameScreen extends Screen {

    /**
     * Entity id sent by the server when it asked for a name; it is sent back unchanged.
     */
    private final int entityId;
    /**
     * Set in init, so it exists only after the screen has been laid out.
     */
    private EditBox nameBox;

    public PetNameScreen(int entityId) {
        super(Component.literal("Name your pet"));
        this.entityId = entityId;
    }

    @Override
    protected void init() {
        // The 200-pixel box is centred horizontally and placed just above the vertical middle.
        this.nameBox = addRenderableWidget(new EditBox(this.font, this.width / 2 - 100, this.height / 2 - 20, 200, 20, this.title));
        // The button sits 10 pixels below the middle, under the box, and is the only thing that
        // triggers sending.
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onDone())
                .bounds(this.width / 2 - 100, this.height / 2 + 10, 200, 20).build());
    }

    /**
     * Reads the box at the moment of the click, so an empty box sends an empty name.
     */
    private void onDone() {
        // Only the id and the text go over the wire; the server looks the entity up itself.
        PacketDistributor.sendToServer(new SetPetNamePayload(this.entityId, this.nameBox.getValue()));
        // Closes right after sending, without waiting for any reply from the server.
        onClose();
    }
}
