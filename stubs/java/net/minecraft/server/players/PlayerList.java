// Stand-in for Minecraft's PlayerList: the logged-in players; login posts PlayerLoggedInEvent, their data is saved.
package net.minecraft.server.players;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final Path folder;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server, Path folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Reads the player's saved data, puts them in their level and posts the login event. */
    public void placeNewPlayer(ServerPlayer player) {
        CompoundTag saved = DimensionDataStorage.read(file(player.getUUID()));
        if (saved != null) {
            player.load(saved);
        }
        players.add(player);
        player.level().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * No PlayerLoggedOutEvent is posted here, unlike NeoForge's PlayerList.remove.
     */
    public void remove(ServerPlayer player) {
        save(player);
        players.remove(player);
        player.level().removeEntity(player);
    }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public void saveAll() {
        players.forEach(this::save);
    }

    private void save(ServerPlayer player) {
        DimensionDataStorage.write(file(player.getUUID()), player.saveWithoutId(new CompoundTag()));
    }

    private Path file(UUID uuid) {
        return folder.resolve(uuid + ".dat");
    }
}
