// Stand-in for NeoForge's EventHooks: posts the spawn events around the game's own checks.
package net.neoforged.neoforge.event;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

public final class EventHooks {
    public static SpawnGroupData finalizeMobSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType reason, SpawnGroupData groupData) {
        NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(mob, level, reason));
        // Always calls finalizeSpawn with the given arguments; in NeoForge, listeners can change
        // them, and cancelling the event skips the call.
        return mob.finalizeSpawn(level, difficulty, reason, groupData);
    }

    /** A listener's result decides; by default the mob's own rules and an unobstructed place. */
    public static boolean checkSpawnPosition(Mob mob, ServerLevelAccessor level, MobSpawnType reason) {
        MobSpawnEvent.PositionCheck.Result result = NeoForge.EVENT_BUS.post(new MobSpawnEvent.PositionCheck(mob, level)).getResult();
        return result == MobSpawnEvent.PositionCheck.Result.DEFAULT
                ? mob.checkSpawnRules(level, reason) && mob.checkSpawnObstruction(level)
                : result == MobSpawnEvent.PositionCheck.Result.SUCCEED;
    }

    private EventHooks() {}
}
