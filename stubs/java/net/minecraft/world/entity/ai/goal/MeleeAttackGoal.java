// Stand-in for Minecraft's MeleeAttackGoal: a vanilla goal, inert here (it never starts).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
