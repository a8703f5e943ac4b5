// Stand-in for Minecraft's DamageSource: a damage type name, its causing entity and whether it is fire.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity directEntity;
    private final Entity causingEntity;
    private final boolean fire;

    public DamageSource(String type, Entity directEntity, Entity causingEntity, boolean fire) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.fire = fire;
    }

    public Entity getEntity() {
        return causingEntity;
    }

    /** Stand-in for the IS_FIRE damage type tag. */
    public boolean isFire() {
        return fire;
    }
}
