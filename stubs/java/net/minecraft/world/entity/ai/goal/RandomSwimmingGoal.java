// Stand-in for Minecraft's RandomSwimmingGoal: now and then swims to a random spot that is water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) {
        super(mob, speed, interval);
    }

    @Override
    protected Vec3 getPosition() {
        Vec3 pos = super.getPosition();
        // The height never changes here; the game's pick also varies height.
        return mob.level().getFluidState(BlockPos.containing(pos.x, pos.y, pos.z)).is(FluidTags.WATER) ? pos : null;
    }
}
