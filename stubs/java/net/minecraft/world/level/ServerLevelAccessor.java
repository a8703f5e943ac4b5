// Stand-in for Minecraft's ServerLevelAccessor: a level as the spawner sees it.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
}
