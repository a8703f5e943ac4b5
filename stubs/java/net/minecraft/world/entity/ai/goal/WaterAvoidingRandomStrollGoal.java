// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: strolls to random spots that are not water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        super(mob, speed, 120);
    }

    @Override
    protected Vec3 getPosition() {
        Vec3 pos = super.getPosition();
        // Water is always refused; the game's goal rarely allows any spot.
        return mob.level().getFluidState(BlockPos.containing(pos.x, pos.y, pos.z)).is(FluidTags.WATER) ? null : pos;
    }
}
