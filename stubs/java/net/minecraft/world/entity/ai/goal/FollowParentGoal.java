// Stand-in for Minecraft's FollowParentGoal: a vanilla goal, inert here (it never starts).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    public FollowParentGoal(Animal animal, double speed) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
