// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: sets or merges a type's placement and spawn predicate.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    /**
     * Merges with the stored predicate and writes to SpawnPlacements at once, unlike NeoForge,
     * which keeps registrations in the event and applies them after posting.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(type);
        SpawnPlacements.SpawnPredicate<T> merged = old == null || operation == Operation.REPLACE ? predicate
                : operation == Operation.OR
                        ? (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random) || predicate.test(t, level, reason, pos, random)
                        : (t, level, reason, pos, random) -> old.test(t, level, reason, pos, random) && predicate.test(t, level, reason, pos, random);
        SpawnPlacements.register(type, placement, heightmap, merged);
    }

    public enum Operation {
        OR, AND, REPLACE
    }
}
