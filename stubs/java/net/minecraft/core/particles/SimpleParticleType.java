// Stand-in for Minecraft's SimpleParticleType: a named particle without options.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
