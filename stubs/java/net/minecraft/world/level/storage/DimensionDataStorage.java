// Stand-in for Minecraft's DimensionDataStorage: saved data by name, kept in a folder as serialized tags.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            CompoundTag tag = read(folder.resolve(key + ".dat"));
            return tag == null ? factory.constructor().get() : factory.deserializer().apply(tag, RegistryAccess.EMPTY);
        });
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                write(folder.resolve(name + ".dat"), data.save(new CompoundTag(), RegistryAccess.EMPTY));
                data.setDirty(false);
            }
        });
    }

    public static CompoundTag read(Path file) {
        if (!Files.exists(file)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (CompoundTag) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A broken file stops the game here; Minecraft logs the error and starts that data
            // afresh.
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public static void write(Path file, CompoundTag tag) {
        try {
            Files.createDirectories(file.getParent());
            // This uses Java serialization, not Minecraft's compressed NBT, so files from a real
            // world won't read.
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
                out.writeObject(tag);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
