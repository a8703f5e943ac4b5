/*
 * Small golem entity on MoCEntityMob that only sets its attributes: 15 health, 0.25 speed and 3
 * attack damage on top of the monster base.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A small golem. */
public class MoCMiniGolem extends MoCEntityMob {

    public MoCMiniGolem(EntityType<? extends MoCMiniGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on createMonsterAttributes rather than the animal base.
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 15.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }
}
