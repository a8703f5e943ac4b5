// Stand-in for Minecraft's HurtByTargetGoal: a vanilla goal, inert here (it never starts).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignoreDamageFrom) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
