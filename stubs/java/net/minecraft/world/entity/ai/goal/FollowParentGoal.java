// Stand-in for Minecraft's FollowParentGoal: a baby keeps within three blocks of the nearest grown one of its kind.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speed;
    private Animal parent;

    public FollowParentGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }

    @Override
    public boolean canUse() {
        // canContinueToUse reruns this search; the game's goal keeps the parent until within three
        // or beyond sixteen blocks.
        parent = !animal.isBaby() ? null : animal.level().getEntitiesOfClass(animal.getClass(),
                animal.getBoundingBox().inflate(8.0, 4.0, 8.0), a -> !a.isBaby()).stream()
                .min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
        return parent != null && animal.distanceToSqr(parent) > 9.0;
    }

    @Override
    public void tick() {
        animal.getNavigation().moveTo(parent, speed);
    }
}
