package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Wyvern Lair dimension key and its fixed spawn coordinates.
 */
public final class MoCDimensions {

    public static final ResourceKey<Level> WYVERN_LAIR = ResourceKey.create(Registries.DIMENSION,
            MoCreatures.id("wyvern_lair"));

    /** Spawn point for players who enter the lair. */
    public static final int LAIR_SPAWN_X = 0;
    /**
     * One above LAIR_SURFACE_Y (64 + 1 = 65), so arriving players stand on the surface instead of
     * inside it.
     */
    public static final int LAIR_SPAWN_Y = 65;
    public static final int LAIR_SPAWN_Z = 0;

    /** Surface Y of the lair. */
    public static final int LAIR_SURFACE_Y = 64;

    private MoCDimensions() {
    }
}
