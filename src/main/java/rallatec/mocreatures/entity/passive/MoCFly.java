/*
 * A fly set up like the firefly, but faster: 0.3 walking and 0.7 flying speed, with 2 health. Only
 * its ambient buzz is overridden, no item counts as food, and any offspring is a new fly.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityAnimal;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A fly; it only buzzes. */
public class MoCFly extends MoCEntityAnimal {

    public MoCFly(EntityType<? extends MoCFly> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FLYING_SPEED, 0.7);
    }

    @Override
    protected boolean fliesFree() {
        // Always true, so every fly takes the base class's free-flight path.
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Always false, so feeding never breeds a fly.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.FLY.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Hurt and death keep the base class's sounds.
        return MoCSounds.FLY.get();
    }
}
