// Stand-in for Minecraft's BreedGoal: a vanilla goal, inert here (it never starts).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    public BreedGoal(Animal animal, double speed) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
