// Stand-in for NeoForge's PacketDistributor: encodes each payload into a netty buffer with its registered codec,
// decodes it on the other side and calls the handler registered there (one process plays both sides).
package net.neoforged.neoforge.network;

import java.util.Map;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // The player argument is ignored here, unlike NeoForge, which sends only over that
        // player's connection.
        deliver(PayloadRegistrar.TO_CLIENT, payload);
        for (CustomPacketPayload more : payloads) {
            deliver(PayloadRegistrar.TO_CLIENT, more);
        }
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(PayloadRegistrar.TO_SERVER, payload);
        for (CustomPacketPayload more : payloads) {
            deliver(PayloadRegistrar.TO_SERVER, more);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> side,
            T payload) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) side.get(payload.type());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
        StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) registration.codec();
        codec.encode(buf, payload);
        // The context's player is always the client's local player, even for server-bound
        // payloads, where NeoForge gives the sending server player.
        registration.handler().handle(codec.decode(buf), () -> Minecraft.getInstance().player);
    }

    private PacketDistributor() {}
}
