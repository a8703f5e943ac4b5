// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection, keeping every packet sent on it.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Packets are only stored in sent; none go over a network.
     */
    public void send(Packet<?> packet) {
        sent.add(packet);
    }
}
