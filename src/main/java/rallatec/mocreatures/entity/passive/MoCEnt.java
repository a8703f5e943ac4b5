/*
 * Sets up the ent on top of the variant base class with 40 health and a slow walk. No item counts
 * as food, and breeding yields a new ent from its own registry entry.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantAnimal;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A walking tree: variant 1 is oak and 2 birch. */
public class MoCEnt extends MoCVariantAnimal {

    public MoCEnt(EntityType<? extends MoCEnt> type, Level level) {
        // The 2 matches the oak and birch variants; a third variant would need this count raised.
        super(type, level, 2);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Always false, so no held item can put an ent into love mode by feeding.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.ENT.get().create(level);
    }
}
