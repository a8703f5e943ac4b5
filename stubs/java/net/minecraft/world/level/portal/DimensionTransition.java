// Stand-in for Minecraft's DimensionTransition: where an entity goes when it changes dimension.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot,
        PostDimensionTransition postDimensionTransition) {
    /**
     * Does nothing here; in Minecraft it plays the portal travel sound for an arriving player.
     */
    public static final PostDimensionTransition PLAY_PORTAL_SOUND = entity -> { };

    /** To the level's spawn point: here the top of the origin column. */
    public DimensionTransition(ServerLevel newLevel, Entity entity, PostDimensionTransition post) {
        this(newLevel, new Vec3(0.5, newLevel.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5),
                Vec3.ZERO, entity.getYRot(), entity.getXRot(), post);
    }

    @FunctionalInterface
    public interface PostDimensionTransition {
        void onTransition(Entity entity);
    }
}
