// Stand-in for Minecraft's LakeFeature: only its configuration and that configuration's codec are used here.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * Not a Feature here, so it places nothing; Minecraft's LakeFeature extends Feature.
 */
public class LakeFeature {

    public record Configuration(BlockStateProvider fluid, BlockStateProvider barrier) implements FeatureConfiguration {
        /** Nothing in the stand-in reads feature data, so this codec stores and reads nothing. */
        public static final Codec<Configuration> CODEC = Codec.unit(null);
    }
}
