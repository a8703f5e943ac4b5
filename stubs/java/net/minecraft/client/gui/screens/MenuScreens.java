// Stand-in for Minecraft's MenuScreens: the screen factory per menu type, used when the server opens a menu.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M, ?> factory) {
        SCREENS.put(type, factory);
    }

    /**
     * Stand-in entry: the client side of opening a menu. Builds the client menu from the type's
     * factory and the server's extra data, then shows its screen (the menu is the screen's getMenu();
     * player.containerMenu stays the server's). A type without a screen opens nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft mc, int windowId,
                                                                 Component title, RegistryFriendlyByteBuf extra) {
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
        // A menu type with no screen returns silently here, whereas the game logs a warning before
        // giving up.
        if (factory == null) {
            return;
        }
        Inventory inventory = mc.player.getInventory();
        T menu = type.create(windowId, inventory, extra);
        mc.setScreen(factory.create(menu, inventory, title));
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
