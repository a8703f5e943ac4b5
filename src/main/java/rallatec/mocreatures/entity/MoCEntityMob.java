package rallatec.mocreatures.entity;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
     * Subclasses return true to catch fire in sunlight through aiStep.
     */
    public boolean isHarmedByDaylight()
    {
        return false;
    }

    @Override
    public void aiStep()
    {
        // Burning is applied only on the server, and only when a subclass opts in.
        if (!this.level().isClientSide() && this.isHarmedByDaylight() && this.isSunBurnTick())
        {
            this.igniteForSeconds(8.0F);
        }

        super.aiStep();
    }

    @Override
    public boolean canAttack(LivingEntity target)
    {
        // On Peaceful, players are never valid targets; other targets use the default rules.
        if (target instanceof Player && this.level().getDifficulty() == Difficulty.PEACEFUL)
        {
            return false;
        }

        return super.canAttack(target);
    }

}
