// Stand-in for Minecraft's RandomLookAroundGoal: now and then turns the head to a random side.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return mob.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public boolean canContinueToUse() {
        // One tick only; the game's goal keeps looking for a random while.
        return false;
    }

    @Override
    public void start() {
        mob.setYHeadRot(mob.getYRot() + mob.getRandom().nextFloat() * 180.0F - 90.0F);
    }
}
