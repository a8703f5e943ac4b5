/*
 * Defines a tameable crab with six shell variants, basic stats and cod as its food. It does not
 * override isTamingItem, so cod is not added as a taming item here.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A crab in one of six shells. */
public class MoCCrab extends MoCVariantTameable {

    public MoCCrab(EntityType<? extends MoCCrab> type, Level level) {
        // 6 is the variant count passed to the base, one per shell.
        super(type, level, 6);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 6 health is three hearts.
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Cod is the only food; salmon is not accepted.
        return stack.is(Items.COD);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.CRAB.get().create(level);
    }
}
