// Stand-in for Minecraft's Leashable: who holds an entity's leash.
package net.minecraft.world.entity;

public interface Leashable {

    record LeashData(Entity leashHolder) {
    }
}
