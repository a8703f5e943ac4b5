// Stand-in for Minecraft's MinecraftServer: its levels, players and commands; ticks, saves and stops.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Path worldFolder;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final Commands commands = new Commands();
    private int tickCount;

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        this.playerList = new PlayerList(this, worldFolder.resolve("playerdata"));
    }

    /** Stand-in: adds a dimension with a flat floor; the overworld must come first. */
    public ServerLevel createLevel(ResourceKey<Level> key, int minY, List<BlockState> floor) {
        Path folder = worldFolder.resolve("dimensions").resolve(key.location().getNamespace()).resolve(key.location().getPath());
        ServerLevel level = new ServerLevel(this, key, minY, floor, folder);
        levels.put(key, level);
        return level;
    }

    /** Stand-in: reads every level's entities back and posts RegisterCommandsEvent, as a starting server does. */
    public void start() {
        levels.values().forEach(ServerLevel::load);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, "Server", 4);
    }

    /**
     * The forced flag is ignored here and every level is always set; Minecraft's server leaves a
     * locked difficulty unchanged unless forced is true.
     */
    public void setDifficulty(Difficulty difficulty, boolean forced) {
        levels.values().forEach(level -> level.setDifficulty(difficulty));
    }

    /**
     * Only ServerTickEvent.Post is posted in this stub; NeoForge's server also posts
     * ServerTickEvent.Pre before the levels tick.
     */
    public void tickServer() {
        tickCount++;
        levels.values().forEach(ServerLevel::tick);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public void saveAllChunks() {
        playerList.saveAll();
        levels.values().forEach(ServerLevel::save);
    }

    public void stopServer() {
        saveAllChunks();
    }
}
