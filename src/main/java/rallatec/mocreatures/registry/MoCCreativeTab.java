/*
 * Defines the mod's single creative-mode tab through a deferred register, so the tab exists only
 * after register attaches that register to the mod event bus. The tab's display callback runs
 * later, when tab contents are gathered. It pushes the listed items, then a fixed sequence of egg
 * stacks, then the remaining listed items, then every block item and spawn egg from the other
 * registries, in that order. Item holders are only read inside suppliers and the callback, so this
 * class can load before items are registered. register must still run during mod setup, or the tab
 * never appears.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.item.MoCItemEgg;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MoCCreativeTab {

    /**
     * Entries are keyed under the mod id namespace in the creative tab registry. Nothing here is
     * live until register hands this register to the mod bus, and NeoForge rejects new entries
     * once the registry event has fired.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MoCreatures.MOD_ID);

    /**
     * Registered under the path "mocreatures", and the builder supplier itself runs only when the
     * registry event fires. The icon is given as a supplier, so the medallion holder is resolved
     * when the icon is first requested, after items exist, rather than while the tab is built.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MOCREATURES_TAB = TABS.register("mocreatures",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.mocreatures"))
                    .icon(() -> MoCItems.MEDALLION.get().getDefaultInstance())
                    .displayItems((params, output) -> {
                        // Creatures & utility
                        output.accept(MoCItems.CREATUREPEDIA.get());
                        // Stacks appear in the tab in the order they are accepted, so reordering
                        // these calls reorders the tab. Vanilla's display builder throws if the
                        // same stack is accepted twice, so an item listed here must not also come
                        // from the block item or spawn egg lists at the end.
                        output.accept(MoCItems.SUGAR_LUMP.get());
                        output.accept(MoCItems.PET_FOOD.get());
                        output.accept(MoCItems.HAYSTACK.get());
                        output.accept(MoCItems.MEDALLION.get());
                        output.accept(MoCItems.SCROLL_OF_FREEDOM.get());
                        output.accept(MoCItems.SCROLL_OF_OWNER.get());
                        output.accept(MoCItems.SCROLL_OF_SALE.get());
                        output.accept(MoCItems.KITTY_BED.get());
                        output.accept(MoCItems.LITTER_BOX.get());
                        // Armor sets
                        output.accept(MoCItems.FURHELMET.get());
                        output.accept(MoCItems.FURCHEST.get());
                        output.accept(MoCItems.FURLEGS.get());
                        output.accept(MoCItems.FURBOOTS.get());
                        output.accept(MoCItems.HIDEHELMET.get());
                        output.accept(MoCItems.HIDECHEST.get());
                        output.accept(MoCItems.HIDELEGS.get());
                        output.accept(MoCItems.HIDEBOOTS.get());
                        output.accept(MoCItems.REPTILEHELMET.get());
                        output.accept(MoCItems.REPTILEPLATE.get());
                        output.accept(MoCItems.REPTILELEGS.get());
                        output.accept(MoCItems.REPTILEBOOTS.get());
                        output.accept(MoCItems.SCORPHELMETDIRT.get());
                        output.accept(MoCItems.SCORPPLATEDIRT.get());
                        output.accept(MoCItems.SCORPLEGSDIRT.get());
                        output.accept(MoCItems.SCORPBOOTSDIRT.get());
                        // Each scorpion variant follows the same helmet, plate, legs, boots, sword
                        // pattern. A new variant needs its own five lines in this block to show
                        // up.
                        output.accept(MoCItems.SCORPSWORDDIRT.get());
                        output.accept(MoCItems.SCORPHELMETCAVE.get());
                        output.accept(MoCItems.SCORPPLATECAVE.get());
                        output.accept(MoCItems.SCORPLEGSCAVE.get());
                        output.accept(MoCItems.SCORPBOOTSCAVE.get());
                        output.accept(MoCItems.SCORPSWORDCAVE.get());
                        output.accept(MoCItems.SCORPHELMETFROST.get());
                        output.accept(MoCItems.SCORPPLATEFROST.get());
                        output.accept(MoCItems.SCORPLEGSFROST.get());
                        output.accept(MoCItems.SCORPBOOTSFROST.get());
                        output.accept(MoCItems.SCORPSWORDFROST.get());
                        output.accept(MoCItems.SCORPHELMETNETHER.get());
                        output.accept(MoCItems.SCORPPLATENETHER.get());
                        output.accept(MoCItems.SCORPLEGSNETHER.get());
                        output.accept(MoCItems.SCORPBOOTSNETHER.get());
                        output.accept(MoCItems.SCORPSWORDNETHER.get());
                        // The three elephant items sit with the armor sets, not with the elephant
                        // harness and tusks under tools.
                        output.accept(MoCItems.ELEPHANT_CHEST.get());
                        output.accept(MoCItems.ELEPHANT_GARMENT.get());
                        output.accept(MoCItems.ELEPHANT_HOWDAH.get());
                        // Materials
                        output.accept(MoCItems.WOOL_BALL.get());
                        output.accept(MoCItems.FUR.get());
                        output.accept(MoCItems.HIDE.get());
                        output.accept(MoCItems.REPTILE_HIDE.get());
                        output.accept(MoCItems.BIG_CAT_CLAW.get());
                        output.accept(MoCItems.SHARK_TEETH.get());
                        output.accept(MoCItems.CHITIN.get());
                        output.accept(MoCItems.CHITIN_CAVE.get());
                        output.accept(MoCItems.CHITIN_NETHER.get());
                        output.accept(MoCItems.CHITIN_FROST.get());
                        output.accept(MoCItems.SCORP_STING_DIRT.get());
                        output.accept(MoCItems.SCORP_STING_CAVE.get());
                        output.accept(MoCItems.SCORP_STING_NETHER.get());
                        output.accept(MoCItems.SCORP_STING_FROST.get());
                        output.accept(MoCItems.HEART_FIRE.get());
                        output.accept(MoCItems.HEART_DARKNESS.get());
                        output.accept(MoCItems.HEART_UNDEAD.get());
                        // Food
                        output.accept(MoCItems.TURKEY_RAW.get());
                        output.accept(MoCItems.TURKEY_COOKED.get());
                        output.accept(MoCItems.OSTRICH_RAW.get());
                        output.accept(MoCItems.OSTRICH_COOKED.get());
                        output.accept(MoCItems.RAT_RAW.get());
                        output.accept(MoCItems.RAT_COOKED.get());
                        output.accept(MoCItems.RAT_BURGER.get());
                        output.accept(MoCItems.TURTLE_RAW.get());
                        output.accept(MoCItems.TURTLE_SOUP.get());
                        // Weapons
                        output.accept(MoCItems.SILVER_SWORD.get());
                        output.accept(MoCItems.SHARK_SWORD.get());
                        output.accept(MoCItems.KATANA.get());
                        output.accept(MoCItems.SAI.get());
                        output.accept(MoCItems.BO.get());
                        output.accept(MoCItems.NUNCHAKU.get());
                        // Eggs
                        for (int type : new int[] {1, 11, 90, 80, 81, 82, 83, 84, 85, 86, 70, 71, 72, 21, 22, 23,
                                24, 25, 26, 27, 28, 31, 33, 41, 42, 43, 44, 45, 50, 51, 52, 53, 54, 55,
                                56, 57, 58, 59, 60, 61, 62, 63, 64, 65}) {
                            // Each number in the array yields one egg stack from MoCItemEgg.of.
                            // The array is not sorted, and its order is the on-screen order of the
                            // eggs, so adding an egg kind to the tab means adding its number at
                            // the wanted position.
                            output.accept(MoCItemEgg.of(type));
                        }
                        // Tools / misc
                        output.accept(MoCItems.ELEPHANT_HARNESS.get());
                        output.accept(MoCItems.TUSKS_WOOD.get());
                        output.accept(MoCItems.TUSKS_IRON.get());
                        output.accept(MoCItems.TUSKS_DIAMOND.get());
                        output.accept(MoCItems.WHIP.get());
                        output.accept(MoCItems.PET_AMULET.get());
                        output.accept(MoCItems.FISHNET.get());
                        output.accept(MoCItems.AMULET_BONE.get());
                        output.accept(MoCItems.AMULET_GHOST.get());
                        output.accept(MoCItems.AMULET_FAIRY.get());
                        output.accept(MoCItems.AMULET_PEGASUS.get());
                        output.accept(MoCItems.HORSE_SADDLE.get());
                        output.accept(MoCItems.HORSE_ARMOR_CRYSTAL.get());
                        output.accept(MoCItems.UNICORN_HORN.get());
                        output.accept(MoCItems.ESSENCE_LIGHT.get());
                        output.accept(MoCItems.ESSENCE_DARKNESS.get());
                        output.accept(MoCItems.ESSENCE_FIRE.get());
                        output.accept(MoCItems.ESSENCE_UNDEAD.get());
                        output.accept(MoCItems.STAFF_TELEPORT.get());
                        output.accept(MoCItems.STAFF_PORTAL.get());
                        // Block items
                        MoCBlocks.BLOCK_ITEM_LIST.forEach(block -> output.accept(block.get()));
                        // Spawn eggs
                        MoCItems.SPAWN_EGGS.forEach(egg -> output.accept(egg.get()));
                    })
                    .build());

    /**
     * Private and empty so the class only holds static registry fields.
     */
    private MoCCreativeTab() {
    }

    /**
     * Must be called with the mod event bus during mod construction; once the registry event has
     * fired, it is too late for TABS to contribute the tab.
     */
    public static void register(IEventBus modBus) {
        TABS.register(modBus);
    }
}
