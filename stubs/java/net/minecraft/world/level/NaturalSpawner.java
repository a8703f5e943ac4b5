// Stand-in for Minecraft's NaturalSpawner: spawns a group at a position the way the natural spawner would.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.neoforged.neoforge.event.EventHooks;

public final class NaturalSpawner {
    /**
     * For each of count mobs: the placement type, the type's spawn predicate and the position check, then
     * finalizeSpawn with the group's shared data and joining the level. Mobs that fail a check are left out.
     */
    public static List<Mob> spawnGroup(ServerLevel level, EntityType<?> type, BlockPos pos, int count, MobSpawnType reason) {
        List<Mob> spawned = new ArrayList<>();
        SpawnGroupData group = null;
        for (int i = 0; i < count; i++) {
            if (!SpawnPlacements.isSpawnPositionOk(type, level, pos)
                    || !SpawnPlacements.checkSpawnRules(type, level, reason, pos, level.random)) {
                continue;
            }
            Entity entity = type.create(level);
            if (!(entity instanceof Mob mob)) {
                continue;
            }
            // Every member stands at the centre of the same block, whereas Minecraft's spawner
            // scatters a group around its start and also checks player distance and mob caps.
            mob.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.random.nextFloat() * 360.0F, 0.0F);
            if (EventHooks.checkSpawnPosition(mob, level, reason)) {
                group = EventHooks.finalizeMobSpawn(mob, level, level.getCurrentDifficultyAt(pos), reason, group);
                level.addFreshEntity(mob);
                spawned.add(mob);
            }
        }
        return spawned;
    }

    private NaturalSpawner() {}
}
