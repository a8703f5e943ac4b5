// Stand-in for Minecraft's LakeFeature: only its configuration and that configuration's codec are used here.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class LakeFeature {

    /** Holds no values: nothing here reads a lake's fluid or barrier. */
    public record Configuration() implements FeatureConfiguration {
        public static final Codec<Configuration> CODEC = Codec.unit(new Configuration());
    }
}
