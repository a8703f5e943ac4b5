/*
 * Keeps one per-server record in the overworld's data storage of whether wild mob cleanup is on
 * and how many mobs it has removed. It also holds an in-memory queue of mobs waiting to be
 * handled. Only the flag and the count are written to disk.
 */
package rallatec.mocreatures.registry;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.saveddata.SavedData;

/** Persisted state for the wild mob cleanup. */
public final class MoCWildCleanupData extends SavedData
{
    private boolean enabled;
    private long removed;
    /**
     * The queue is never saved, so queued mobs are lost on restart. The linked set drops
     * duplicates and keeps enqueue order.
     */
    private final Set<Mob> pending = new LinkedHashSet<>();

    public static MoCWildCleanupData get(MinecraftServer server)
    {
        return server.overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(MoCWildCleanupData::new,
                        MoCWildCleanupData::load),
                "mocreatures_wild_cleanup");
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        // Disabling discards queued mobs so none are handled after the switch.
        if (!enabled)
        {
            this.pending.clear();
        }
        this.setDirty();
    }

    public long getRemoved()
    {
        return removed;
    }

    public void recordRemoval()
    {
        this.removed++;
        this.setDirty();
    }

    public void enqueue(Mob mob)
    {
        // There is no setDirty here because the queue is not part of the saved tag.
        this.pending.add(mob);
    }

    public Set<Mob> drainPending()
    {
        // Returns a copy and empties the queue, so the caller can iterate while later enqueues go
        // to the live set.
        Set<Mob> result = new LinkedHashSet<>(this.pending);
        this.pending.clear();
        return result;
    }

    @Override
    public CompoundTag save(CompoundTag tag,
                            HolderLookup.Provider registries)
    {
        tag.putBoolean("Enabled", this.enabled);
        tag.putLong("Removed", this.removed);
        return tag;
    }

    public static MoCWildCleanupData load(
            CompoundTag tag, HolderLookup.Provider registries)
    {
        MoCWildCleanupData result = new MoCWildCleanupData();
        result.enabled = tag.getBoolean("Enabled");
        result.removed = tag.getLong("Removed");
        return result;
    }
}
