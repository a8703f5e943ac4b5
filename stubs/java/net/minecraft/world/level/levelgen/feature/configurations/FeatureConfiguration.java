// Stand-in for Minecraft's FeatureConfiguration: the marker type of every feature's configuration.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
