package rallatec.mocreatures.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.LakeFeature;

/**
 * The mod's lake feature, configured like a vanilla lake. No configured-feature data names it
 * yet, so nothing places it.
 */
public class MoCLakeFeature extends Feature<LakeFeature.Configuration> {

    public MoCLakeFeature(Codec<LakeFeature.Configuration> codec) {
        super(codec);
    }

    /**
     * Places nothing and reports so.
     */
    @Override
    public boolean place(FeaturePlaceContext<LakeFeature.Configuration> context) {
        return false;
    }
}
