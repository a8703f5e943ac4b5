/*
 * Registers the armour materials through a deferred register and exposes each as a holder. Each
 * material gets per-piece defense, enchantability 15, the leather equip sound, a repair ingredient
 * read lazily from MoCItems, one texture layer named after it, and no toughness or knockback
 * resistance. The holders only resolve once the register is attached to the mod bus.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Armour materials of the fur, hide, reptile and scorpion sets; they register before the items. */
public final class MoCArmorMaterials {

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, MoCreatures.MOD_ID);

    // The repair items are read inside lambdas: MoCItems reads these fields while it initialises,
    // and reading MoCItems here at the same time would leave one side with null fields.
    public static final Holder<ArmorMaterial> FUR = register("fur", 1, 3, 2, 1, () -> MoCItems.FUR.get());
    /**
     * Hide, for example, gives helmet 2, chest 4, legs 3 and boots 1, ten points for a full set.
     */
    public static final Holder<ArmorMaterial> HIDE = register("hide", 2, 4, 3, 1, () -> MoCItems.HIDE.get());
    public static final Holder<ArmorMaterial> REPTILE = register("reptile", 2, 5, 4, 2, () -> MoCItems.REPTILE_HIDE.get());
    /**
     * The four scorpion materials share defense 2, 6, 5, 2 and differ only in name, texture and
     * repair chitin.
     */
    public static final Holder<ArmorMaterial> SCORP_DIRT = register("scorpdirt", 2, 6, 5, 2, () -> MoCItems.CHITIN.get());
    public static final Holder<ArmorMaterial> SCORP_CAVE = register("scorpcave", 2, 6, 5, 2, () -> MoCItems.CHITIN_CAVE.get());
    public static final Holder<ArmorMaterial> SCORP_FROST = register("scorpfrost", 2, 6, 5, 2, () -> MoCItems.CHITIN_FROST.get());
    public static final Holder<ArmorMaterial> SCORP_NETHER = register("scorpnether", 2, 6, 5, 2, () -> MoCItems.CHITIN_NETHER.get());

    private MoCArmorMaterials() {
    }

    /** Defense per piece; the armour texture layer is named after the material. */
    private static Holder<ArmorMaterial> register(String name, int helmet, int chest, int legs,
            int boots, Supplier<ItemLike> repair) {
        // Both the material and its repair ingredient are suppliers, so no item is read until
        // registration and repair time.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Map.of(ArmorItem.Type.HELMET, helmet, ArmorItem.Type.CHESTPLATE, chest,
                        ArmorItem.Type.LEGGINGS, legs, ArmorItem.Type.BOOTS, boots),
                15, SoundEvents.ARMOR_EQUIP_LEATHER, () -> Ingredient.of(repair.get()),
                List.of(new ArmorMaterial.Layer(MoCreatures.id(name))), 0.0F, 0.0F));
    }

    /** Must be given the mod event bus during mod construction, or the armour items have no material. */
    public static void register(IEventBus modBus) {
        // Attaches the register to the bus; until then the holders above are not bound to any
        // material.
        ARMOR_MATERIALS.register(modBus);
    }
}
