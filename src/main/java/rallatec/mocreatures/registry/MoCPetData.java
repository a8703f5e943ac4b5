package rallatec.mocreatures.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Per-owner tamed pet counts, capped so a single player can own at most
 * {@link #MAX_TAMED} tamed creatures.
 *
 * Persisted on the overworld so it survives restarts and is shared across
 * dimensions.
 */
public class MoCPetData extends SavedData {

    private static final String DATA_NAME = "mocreatures_pets";
    /** Maximum total tamed creatures a single player may own. */
    public static final int MAX_TAMED = 80;

    private final Map<UUID, Integer> tamedCounts = new HashMap<>();

    /** Fetch (or lazily create) the data attached to the overworld. */
    public static MoCPetData get(ServerLevel level) {
        // Always stored on the overworld, whatever level is passed in, so every dimension sees one
        // shared count per owner. The first call loads from disk or starts empty.
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(MoCPetData::new, MoCPetData::load), DATA_NAME);
    }

    // Cap tracking

    public int getTamedCount(UUID owner) {
        if (owner == null) return 0;
        return tamedCounts.getOrDefault(owner, 0);
    }

    public boolean canTameMore(UUID owner) {
        // Strict bound: a count of 79 allows one more and 80 refuses. addPet does not check this
        // itself, so callers must ask first.
        return getTamedCount(owner) < MAX_TAMED;
    }

    public void addPet(UUID owner) {
        if (owner == null) return;
        // An owner with no entry starts at 1.
        tamedCounts.merge(owner, 1, Integer::sum);
        // Without marking dirty the change is not written on the next save.
        setDirty();
    }

    public void removePet(UUID owner) {
        if (owner == null) return;
        Integer count = tamedCounts.get(owner);
        // Unknown owners are a no-op and leave the data clean.
        if (count == null) return;
        int next = count - 1;
        // Entries reaching zero, or below it from loaded data, are dropped, so saves list only
        // owners who still have pets.
        if (next <= 0) {
            tamedCounts.remove(owner);
        } else {
            tamedCounts.put(owner, next);
        }
        setDirty();
    }

    // Persistence

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (Map.Entry<UUID, Integer> entry : tamedCounts.entrySet()) {
            CompoundTag row = new CompoundTag();
            row.putUUID("Owner", entry.getKey());
            row.putInt("Count", entry.getValue());
            list.add(row);
        }
        tag.put("Pets", list);
        return tag;
    }

    public static MoCPetData load(CompoundTag tag, HolderLookup.Provider registries) {
        MoCPetData data = new MoCPetData();
        // Only compound entries are read; a missing or differently typed "Pets" yields an empty
        // list.
        ListTag list = tag.getList("Pets", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag row = list.getCompound(i);
            // Rows without an owner are skipped, and a missing "Count" reads as 0.
            if (row.hasUUID("Owner")) {
                data.tamedCounts.put(row.getUUID("Owner"), row.getInt("Count"));
            }
        }
        return data;
    }
}
