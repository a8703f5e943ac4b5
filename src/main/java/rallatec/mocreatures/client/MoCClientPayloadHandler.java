package rallatec.mocreatures.client;

import rallatec.mocreatures.client.gui.PetNameScreen;
import rallatec.mocreatures.network.OpenPetNamePayload;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-side payload handlers.
 */
public final class MoCClientPayloadHandler {

    /** Server has asked us to open the pet-name screen for the given entity id. */
    public static void handleOpenPetName(OpenPetNamePayload payload, IPayloadContext context) {
        // This replaces any open screen. Only the entity id from the payload is passed on.
        Minecraft.getInstance().setScreen(
                new PetNameScreen(payload.entityId()));
    }

    /**
     * Static handlers only, so this class has no instances.
     */
    private MoCClientPayloadHandler() {}
}
