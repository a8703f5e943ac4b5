// Stand-in for Minecraft's ServerPlayer: a logged-in player with a connection; opening a menu opens its client screen.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile.getId(), profile.getName());
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this, getName().getString(), permissionLevel);
    }

    /**
     * Creates the server menu, then hands the window id, type, title and extra data to the client, which builds
     * its own menu from them and opens the screen registered for the type.
     */
    @Override
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        // Here the id grows without bound and an open menu is not closed first; Minecraft wraps
        // the counter to 1 through 100 and closes the current container before opening the new
        // one.
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        extraData.accept(buf);
        MenuScreens.create(menu.getType(), Minecraft.getInstance(), id, provider.getDisplayName(), buf);
        return OptionalInt.of(id);
    }

    /** Opens the book's reading screen on the client (one process plays both sides). */
    @Override
    public void openItemGui(ItemStack stack, InteractionHand hand) {
        BookViewScreen.BookAccess book = BookViewScreen.BookAccess.fromItem(stack);
        if (book != null) {
            Minecraft.getInstance().setScreen(new BookViewScreen(book));
        }
    }
}
