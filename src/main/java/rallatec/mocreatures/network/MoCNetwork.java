/*
 * Registers the two pet-name payloads and handles the server side. The server sends an open-screen
 * request whose handler lives on the client. The client answers with an entity id and a name,
 * which the server checks against the sender's ownership before renaming.
 */
package rallatec.mocreatures.network;

import rallatec.mocreatures.client.MoCClientPayloadHandler;
import rallatec.mocreatures.entity.IMoCTameable;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Registers the mod's payloads: the pet-name screen request goes to the client, the chosen name
 * comes back to the server.
 */
public final class MoCNetwork {

    private MoCNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Both ends register under version "1", and the two must agree for a connection to use
        // these payloads.
        event.registrar("1")
                // The client handler class is only loaded when a payload actually arrives on the
                // client, so a dedicated server never touches it.
                .playToClient(OpenPetNamePayload.TYPE, OpenPetNamePayload.STREAM_CODEC,
                        (payload, context) -> MoCClientPayloadHandler.handleOpenPetName(payload, context))
                .playToServer(SetPetNamePayload.TYPE, SetPetNamePayload.STREAM_CODEC, MoCNetwork::handleSetPetName);
    }

    /** The entity is looked up in the sender's own level; anything that is not a pet the sender owns is ignored. */
    private static void handleSetPetName(SetPetNamePayload payload, IPayloadContext context) {
        // enqueueWork runs the rename on the main game thread rather than the network thread, so
        // the world and entity are touched there.
        context.enqueueWork(() -> {
            if (context.player().level().getEntity(payload.entityId()) instanceof IMoCTameable pet
                    && pet.isOwnedBy(context.player())) {
                pet.setPetName(payload.name());
            }
        });
    }
}
