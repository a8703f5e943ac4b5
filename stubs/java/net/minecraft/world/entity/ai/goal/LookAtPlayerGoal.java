// Stand-in for Minecraft's LookAtPlayerGoal: turns the head to the nearest entity of a kind within a distance.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAt;
    private final float distance;
    private LivingEntity seen;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) {
        this.mob = mob;
        this.lookAt = lookAt;
        this.distance = distance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Always starts when something is near; the game's goal starts on a small chance and then
        // times out.
        seen = mob.level().getEntitiesOfClass(lookAt, mob.getBoundingBox().inflate(distance), e -> e != mob).stream()
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return seen != null;
    }

    @Override
    public void tick() {
        mob.setYHeadRot((float) Math.toDegrees(Math.atan2(mob.getX() - seen.getX(), seen.getZ() - mob.getZ())));
    }
}
