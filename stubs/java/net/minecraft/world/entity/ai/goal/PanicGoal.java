// Stand-in for Minecraft's PanicGoal: a vanilla goal, inert here (it never starts).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    public PanicGoal(PathfinderMob mob, double speed) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
