// Stand-in for Minecraft's CommandSourceStack: who runs a command, with what permission; replies are kept and printed.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final String name;
    private final int permissionLevel;
    /** Stand-in: every reply, failures prefixed with "ERROR: ", kept so it can be read. */
    public final List<String> replies = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, Entity entity, String name, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        // broadcastToOps is ignored here; Minecraft also relays the message to operators when it
        // is true.
        replies.add(message.get().getString());
    }

    public void sendFailure(Component message) {
        replies.add("ERROR: " + message.getString());
    }
}
