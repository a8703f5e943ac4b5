/*
 * Declares the mod's item data components in a deferred register, so they are created only when
 * register attaches it to the mod event bus. EGG_TYPE stores an integer egg type on a stack. It is
 * saved with Codec.INT and sent to clients as a plain int.
 */
package rallatec.mocreatures.registry;

import com.mojang.serialization.Codec;

import rallatec.mocreatures.MoCreatures;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Data components: per-stack state for MoCreatures items. */
public final class MoCComponents {

    /**
     * Entries are only queued here. The component types do not exist until the register below runs
     * on the mod bus.
     */
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MoCreatures.MOD_ID);

    /** The egg type stored on an item stack. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> EGG_TYPE =
            COMPONENTS.register("egg_type",
                    () -> DataComponentType.<Integer>builder()
                            .persistent(Codec.INT)
                            .networkSynchronized(ByteBufCodecs.INT)
                            .build());

    private MoCComponents() {}

    /**
     * Must be given the mod event bus during setup, or EGG_TYPE never resolves.
     */
    public static void register(IEventBus modBus) {
        COMPONENTS.register(modBus);
    }
}
