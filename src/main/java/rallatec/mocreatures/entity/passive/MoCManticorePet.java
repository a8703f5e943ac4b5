/*
 * Tame manticore entity on MoCVariantTameable with four variants, marked rideable and a flyer,
 * with an 18-slot inventory and beef as food. Its attributes come from MoCManticore's builder, so
 * the wild and tame stats cannot drift apart.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A manticore hatched tame, in the wild one's four coats: a winged mount that carries a chest. */
public class MoCManticorePet extends MoCVariantTameable {

    public MoCManticorePet(EntityType<? extends MoCManticorePet> type, Level level) {
        super(type, level, 4);
    }

    /** Hatched from the wild one's egg, it keeps the wild one's stats. */
    public static AttributeSupplier.Builder createAttributes() {
        // Delegates entirely; nothing is added on top.
        return MoCManticore.createAttributes();
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public boolean isFlyer() {
        return true;
    }

    // Two rows, as the big cat carries.
    @Override
    public int getMaxInventorySize() {
        // Nine slots a row.
        return 18;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Raw beef is the only food.
        return stack.is(Items.BEEF);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Breeds a new pet manticore, not the wild kind.
        return MoCEntities.MANTICORE_PET.get().create(level);
    }
}
