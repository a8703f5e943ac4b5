/*
 * Registers the mod's custom worldgen lake feature, built with vanilla's lake configuration codec,
 * through a deferred register that register attaches to the mod bus.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.worldgen.MoCLakeFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.LakeFeature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers custom Features. Currently just the lake.
 */
public class MoCFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, MoCreatures.MOD_ID);

    /**
     * The codec decides how configured data for this feature is read, so configured entries for it
     * use the same fields as vanilla lakes.
     */
    public static final DeferredHolder<Feature<?>, MoCLakeFeature> LAKE =
            FEATURES.register("lake", () -> new MoCLakeFeature(LakeFeature.Configuration.CODEC));

    public static void register(IEventBus modBus) {
        FEATURES.register(modBus);
    }
}
