// Stand-in for Minecraft's ItemEntity: an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public void tick() {
        super.tick();
        // Unlike the game, this tick never despawns the item after five minutes, never merges
        // nearby stacks and sets no pickup delay.
        if (item.isEmpty()) {
            discard();
            return;
        }
        if (!isNoGravity()) {
            setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
            move(MoverType.SELF, getDeltaMovement());
            setDeltaMovement(getDeltaMovement().multiply(0.98, 0.98, 0.98));
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.put("Item", item.save());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        item = ItemStack.parse(tag.getCompound("Item"));
    }
}
