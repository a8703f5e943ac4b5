// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal: flies to random spots one to six blocks above the ground.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected Vec3 getPosition() {
        Vec3 pos = super.getPosition();
        return pos == null ? null : new Vec3(pos.x, mob.level().getHeight(Heightmap.Types.MOTION_BLOCKING,
                (int) Math.floor(pos.x), (int) Math.floor(pos.z)) + 1 + mob.getRandom().nextInt(6), pos.z);
    }
}
