/*
 * Sets up a ray animal with two variants on the shared variant base. It has low health, ordinary
 * speed, no food item, and offspring of its own registered type.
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

/** A ray: variant 1 is the stingray and 2 the manta ray. */
public class MoCRay extends MoCVariantAnimal {

    public MoCRay(EntityType<? extends MoCRay> type, Level level) {
        // Two is the variant count, one per kind of ray.
        super(type, level, 2);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The baby is a fresh ray from the registry. The other parent is not read, so nothing here
        // passes a parent's variant on.
        return MoCEntities.RAY.get().create(level);
    }
}
