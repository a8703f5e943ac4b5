// Stand-in for NeoForge's MobSpawnEvent: a mob about to spawn, and the position check listeners may decide.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends Event {
    private final Mob mob;
    private final ServerLevelAccessor level;

    protected MobSpawnEvent(Mob mob, ServerLevelAccessor level) {
        this.mob = mob;
        this.level = level;
    }

    public Mob getEntity() { return mob; }
    public ServerLevelAccessor getLevel() { return level; }

    public static class PositionCheck extends MobSpawnEvent {
        private Result result = Result.DEFAULT;

        public PositionCheck(Mob mob, ServerLevelAccessor level) {
            super(mob, level);
        }

        public Result getResult() { return result; }
        public void setResult(Result result) { this.result = result; }

        public enum Result {
            SUCCEED, DEFAULT, FAIL
        }
    }
}
