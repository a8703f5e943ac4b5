// Stand-in for Minecraft's BreedGoal: an animal in love goes to a mate in love within eight blocks; after three seconds together they breed.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speed;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        partner = !animal.isInLove() ? null : animal.level().getEntitiesOfClass(animal.getClass(),
                animal.getBoundingBox().inflate(8.0), animal::canMate).stream()
                .min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
        return partner != null;
    }

    @Override
    public boolean canContinueToUse() {
        return partner.isAlive() && partner.isInLove() && animal.isInLove() && loveTime < 60;
    }

    @Override
    public void stop() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void tick() {
        // The game also turns the head to the partner here.
        animal.getNavigation().moveTo(partner, speed);
        if (++loveTime >= 60 && animal.distanceToSqr(partner) < 9.0) {
            animal.spawnChildFromBreeding((ServerLevel) animal.level(), partner);
        }
    }
}
