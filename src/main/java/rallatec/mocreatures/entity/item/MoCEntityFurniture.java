/*
 * Abstract base for pet furniture entities whose three overrides are all empty, so every subclass
 * gets an entity that defines no synced data and writes or reads no extra tag fields.
 */
package rallatec.mocreatures.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Pet furniture placed by its item. Pets may ride it: the tameable base pulls them off other vehicles only.
 * It has no state of its own, so the game saves only its place.
 */
public abstract class MoCEntityFurniture extends Entity {

    protected MoCEntityFurniture(EntityType<? extends MoCEntityFurniture> type, Level level) {
        super(type, level);
    }

    /**
     * Defines nothing, so a subclass adding synced fields has no entries of this class to keep in
     * order.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
    }
}
