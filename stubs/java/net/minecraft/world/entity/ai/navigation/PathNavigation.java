// Stand-in for Minecraft's PathNavigation: records where the mob should go and walks it there in a straight line.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 targetPos;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always returns true; the game returns false when no path is found.
     */
    public boolean moveTo(Entity entity, double speed) {
        this.targetEntity = entity;
        this.targetPos = null;
        this.speedModifier = speed;
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new Vec3(x, y, z);
        this.speedModifier = speed;
        return true;
    }

    public void stop() {
        targetEntity = null;
        targetPos = null;
    }

    public boolean isDone() {
        return targetEntity == null && targetPos == null;
    }

    private Vec3 target() {
        // Follows the entity's live position; the game's path goes to where the entity stood when
        // it was made.
        return targetEntity != null ? targetEntity.position() : targetPos;
    }

    /** One straight step towards the target; done once within half a block. */
    public void tick() {
        Vec3 target = target();
        // A mob steered by its rider goes where the rider's input takes it, not where its goals would.
        if (target == null || mob.getControllingPassenger() != null) {
            return;
        }
        // A mob without gravity (a flier) also rises or sinks towards the target; others keep their height.
        Vec3 diff = new Vec3(target.x - mob.getX(), mob.isNoGravity() ? target.y - mob.getY() : 0, target.z - mob.getZ());
        double distance = diff.length();
        if (distance < 0.5 || (targetEntity != null && targetEntity.isRemoved())) {
            stop();
            return;
        }
        double step = Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setYRot((float) Math.toDegrees(Math.atan2(-diff.x, diff.z)));
        mob.move(MoverType.SELF, diff.scale(step / distance));
    }
}
