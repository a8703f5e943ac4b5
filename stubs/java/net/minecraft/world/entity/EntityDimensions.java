// Stand-in for Minecraft's EntityDimensions: a type's box size and eye height.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height, float eyeHeight) {
}
