/*
 * Rat entity on MoCVariantMonster with four variants, 10 health and 2 attack damage, using its own
 * ambient, hurt and death sounds.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantMonster;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A rat, 1 to 3 by coat and 4 the hell rat. */
public class MoCRat extends MoCVariantMonster {

    public MoCRat(EntityType<? extends MoCRat> type, Level level) {
        // Rolled over all four textures the renderer draws, the hell rat included.
        super(type, level, 4);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the monster base; 2 damage is one heart a hit.
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // The same sound for every variant, the hell rat included.
        return MoCSounds.RAT_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.RAT_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.RAT_DEATH.get();
    }
}
