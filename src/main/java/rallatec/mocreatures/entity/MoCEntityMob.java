/*
 * Base for hostile creatures built on the vanilla Monster. Unless a subclass overrides
 * registerGoals, the target selector first picks whoever hurt it, then the nearest player it can
 * see, and the melee goal chases that target. Subclasses that return true from isHarmedByDaylight
 * are set on fire for 8 seconds on sun-burn ticks, which is checked on the server before the rest
 * of the AI step. canAttack refuses players on Peaceful, the same rule MoCEntityAnimal keeps for
 * animals in the monster category.
 */
package rallatec.mocreatures.entity;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class MoCEntityMob extends Monster
{
    protected MoCEntityMob(EntityType<? extends Monster> type, Level level)
    {
        super(type, level);
    }

    /**
     * The goals of every monster that registers no set of its own: it hunts players and melee-attacks them.
     */
    @Override
    protected void registerGoals()
    {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The true flag keeps it chasing a target even after losing sight of it; priority 1 puts
        // this goal just below floating.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The true flag limits this goal to players it can see.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public boolean isHarmedByDaylight()
    {
        return false;
    }

    @Override
    public void aiStep()
    {
        if (!this.level().isClientSide() && this.isHarmedByDaylight() && this.isSunBurnTick())
        {
            this.igniteForSeconds(8.0F);
        }

        super.aiStep();
    }

    @Override
    public boolean canAttack(LivingEntity target)
    {
        if (target instanceof Player && this.level().getDifficulty() == Difficulty.PEACEFUL)
        {
            return false;
        }

        return super.canAttack(target);
    }

}
