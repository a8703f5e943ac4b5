// Stand-in for Minecraft's EntityEvent: ids of the events an entity broadcasts to watching clients.
package net.minecraft.world.entity;

public final class EntityEvent {
    public static final byte IN_LOVE_HEARTS = 18;

    private EntityEvent() {}
}
