/*
 * Sets up a silver skeleton as a hostile mob with 25 health, speed 0.3 and 5 attack damage,
 * flagged as harmed by daylight.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A silver skeleton. */
public class MoCSilverSkeleton extends MoCEntityMob {

    public MoCSilverSkeleton(EntityType<? extends MoCSilverSkeleton> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the monster attribute set, not the plain mob set the animals here use.
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 25.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 5.0);
    }

    // Burns in daylight, as the game's skeletons do.
    @Override
    public boolean isHarmedByDaylight() {
        return true;
    }
}
