/*
 * Registers the animal chest menu type and attaches it to the mod bus through register.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.client.gui.MoCAnimalChestMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MoCMenus {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MoCreatures.MOD_ID);

    /**
     * IMenuTypeExtension.create builds a menu type whose client-side factory also receives the
     * extra buffer the server sends on opening, so MoCAnimalChestMenu needs a constructor taking
     * that buffer.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MoCAnimalChestMenu>> ANIMAL_CHEST =
            MENUS.register("animal_chest", () -> IMenuTypeExtension.create(MoCAnimalChestMenu::new));

    private MoCMenus() {
    }

    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
    }
}
