/*
 * Defines a flying insect on the variant animal base with ten variants, low health and free
 * flight. It has no food items and no sounds of its own.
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

/** A butterfly (variants 1 to 7) or moth (8 to 10). */
public class MoCButterfly extends MoCVariantAnimal {

    public MoCButterfly(EntityType<? extends MoCButterfly> type, Level level) {
        // 10 covers both ranges in the class comment; the variant number alone decides butterfly
        // or moth.
        super(type, level, 10);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 2 health is one heart; a flying speed of 0.6 equals the bee's and the bird's.
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FLYING_SPEED, 0.6);
    }

    @Override
    protected boolean fliesFree() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No stack is food, so it cannot be bred with an item.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.BUTTERFLY.get().create(level);
    }
}
