// Stand-in for Minecraft's AgeableMob: age below zero is a baby; it counts towards zero every tick.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AgeableMob extends PathfinderMob {
    public static final int BABY_START_AGE = -24000;

    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        // Only stores the value in this stub; Minecraft's setAge also updates the synced baby flag
        // when the age crosses zero.
        this.age = age;
    }

    @Override
    public boolean isBaby() {
        return age < 0;
    }

    public void setBaby(boolean baby) {
        setAge(baby ? BABY_START_AGE : 0);
    }

    /** In a group that allows babies, one in twenty of its members after the first spawns as a baby. */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            SpawnGroupData groupData) {
        if (groupData == null) {
            groupData = new AgeableMobGroupData(true);
        }
        AgeableMobGroupData group = (AgeableMobGroupData) groupData;
        if (group.shouldSpawnBaby && group.groupSize > 0 && random.nextFloat() <= 0.05F) {
            setAge(BABY_START_AGE);
        }
        group.groupSize++;
        return super.finalizeSpawn(level, difficulty, reason, groupData);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (isAlive()) {
            // Steps the age one tick towards zero on every side here (-24000 becomes -23999, 5
            // becomes 4); Minecraft does this only on the server.
            age += Integer.compare(0, age);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Age", age);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setAge(tag.getInt("Age"));
    }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private int groupSize;
        private final boolean shouldSpawnBaby;

        public AgeableMobGroupData(boolean shouldSpawnBaby) {
            this.shouldSpawnBaby = shouldSpawnBaby;
        }
    }
}
