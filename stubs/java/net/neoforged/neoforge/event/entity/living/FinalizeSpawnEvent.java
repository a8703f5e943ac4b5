// Stand-in for NeoForge's FinalizeSpawnEvent: posted just before a spawning mob's finalizeSpawn.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;

public class FinalizeSpawnEvent extends MobSpawnEvent {
    private final MobSpawnType spawnType;

    public FinalizeSpawnEvent(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) {
        super(mob, level);
        this.spawnType = spawnType;
    }

}
