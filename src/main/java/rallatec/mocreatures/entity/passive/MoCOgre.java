/*
 * Ogre entity on MoCVariantMonster with three variants, 35 health and 8 attack damage, using its
 * own ambient, hurt and death sounds.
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

/** An ogre, blue, green or red. */
public class MoCOgre extends MoCVariantMonster {

    public MoCOgre(EntityType<? extends MoCOgre> type, Level level) {
        // 3 variants, one per colour.
        super(type, level, 3);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the monster base; 8 damage is four hearts a hit.
        return createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 35.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 8.0);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.OGRE_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.OGRE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.OGRE_DEATH.get();
    }
}
