/*
 * Defines a hostile horse that reuses MoCHorse but swaps its type roll, attributes, goals and
 * ambient sound. Its attribute builder starts from MoCHorse's, so the stats here sit on top of the
 * parent's. registerGoals does not call super, so it adds only the goals listed here: swim, melee,
 * stroll and look, plus targeting of whoever hurt it and of nearby players.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Hostile skeleton horse (types 26 to 28) that attacks players and is never tamed. */
public class MoCHorseMob extends MoCHorse {

    public MoCHorseMob(EntityType<? extends MoCHorseMob> type, Level level) {
        super(type, level);
    }

    /**
     * Attack damage and a follow range of 16 blocks are what let MeleeAttackGoal hit and
     * NearestAttackableTargetGoal find players.
     */
    public static AttributeSupplier.Builder createHostileAttributes() {
        return MoCHorse.createAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 4.0)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    protected int rollHorseType() {
        // nextInt(3) yields 0 to 2, so the type is 26, 27 or 28.
        return 26 + random.nextInt(3);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Speed modifier 1.2 while chasing; true keeps up the chase even when the target is out of
        // sight.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Priority 1 ranks above the player search at 2, so whoever hurt it is chosen first.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // true means a player must be in line of sight to be picked.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean canBeTamed() {
        // Fixed false for every hostile horse.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.HORSE_MAD.get();
    }
}
