// Stand-in for Minecraft's MeleeAttackGoal: heads for the target again every few ticks and hits it when in reach,
// once a second at most.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;
    private int repath;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) {
        this.mob = mob;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // No path is required and followWithoutSight is ignored; the game's goal needs a path or
        // the target in reach.
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (--repath < 0) {
            repath = 4 + mob.getRandom().nextInt(7);
            mob.getNavigation().moveTo(target, speed);
        }
        double reach = mob.getBbWidth() * 2.0 + target.getBbWidth();
        if (--cooldown <= 0 && mob.distanceToSqr(target) <= reach * reach) {
            cooldown = 20;
            mob.doHurtTarget(target);
        }
    }
}
