/*
 * Mod entry point: the constructor registers every content registry on the mod event bus, adds a
 * listener that sets up networking, and logs startup. MOD_ID is the namespace the other classes
 * use to spot this mod's entities and to build their data keys.
 */
package rallatec.mocreatures;

import com.mojang.logging.LogUtils;

import rallatec.mocreatures.network.MoCNetwork;
import rallatec.mocreatures.registry.MoCArmorMaterials;
import rallatec.mocreatures.registry.MoCBlocks;
import rallatec.mocreatures.registry.MoCComponents;
import rallatec.mocreatures.registry.MoCCreativeTab;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCFeatures;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCMenus;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Mo' Creatures - NeoForge 1.21.1 port. Mod entry point that wires up the registries and network.
 */
@Mod(MoCreatures.MOD_ID)
public final class MoCreatures {
    /**
     * Namespace for registry ids; spawn and cleanup handlers compare entity type namespaces
     * against it.
     */
    public static final String MOD_ID = "mocreatures";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MoCreatures(IEventBus modBus, ModContainer container) {
        MoCBlocks.register(modBus);
        MoCEntities.register(modBus);
        MoCItems.register(modBus);
        MoCCreativeTab.register(modBus);
        MoCSounds.register(modBus);
        MoCMenus.register(modBus);
        MoCComponents.register(modBus);
        MoCFeatures.register(modBus);
        MoCArmorMaterials.register(modBus);
        // Networking is set up when the bus fires the event that MoCNetwork.register takes, not
        // directly in the constructor.
        modBus.addListener(MoCNetwork::register);
        LOGGER.info("Mo'Creatures (1.21.1 port) initializing");
    }

    /**
     * Builds a namespaced id, e.g. id("foo") gives mocreatures:foo.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
