package rallatec.mocreatures.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class MoCEntityAnimal extends Animal
{
    protected static final EntityDataAccessor<Integer> DATA_AGE = SynchedEntityData.defineId(MoCEntityAnimal.class, EntityDataSerializers.INT);
    private static final int DEFAULT_MAX_AGE = 100;
    private static final int DEFAULT_START_AGE = 45;
    private static final float MIN_AGE_SCALE = 0.4F;

    protected MoCEntityAnimal(EntityType<? extends MoCEntityAnimal> type, Level level)
    {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder)
    {
        super.defineSynchedData(builder);
        // New animals start at 45 of 100, so they still grow.
        builder.define(DATA_AGE, DEFAULT_START_AGE);
    }

    public int getMoCAge()
    {
        return this.entityData.get(DATA_AGE);
    }

    public void setMoCAge(int age)
    {
        // Clamping keeps age within 0..max, so a saved 150 loads as 100 and a negative value
        // becomes 0.
        this.entityData.set(DATA_AGE, Mth.clamp(age, 0, this.getMaxMoCAge()));
    }

    public int getMaxMoCAge()
    {
        return DEFAULT_MAX_AGE;
    }

    public boolean isFullyGrown()
    {
        return this.getMoCAge() >= this.getMaxMoCAge();
    }

    /**
     * Render scale grows linearly from MIN_AGE_SCALE at age 0 to 1.0 at full age.
     */
    public float getAgeScale()
    {
        int max = this.getMaxMoCAge();
        // Guards the division below if a subclass reports a max of zero or less.
        if (max <= 0)
        {
            return 1.0F;
        }

        float t = Mth.clamp((float) this.getMoCAge() / (float) max, 0.0F, 1.0F);
        // Example: age 45 of 100 gives t = 0.45 and a scale of 0.4 + 0.6 * 0.45 = 0.67.
        return MIN_AGE_SCALE + (1.0F - MIN_AGE_SCALE) * t;
    }

    @Override
    public void tick()
    {
        super.tick();
        // Server side: a 1 in 300 chance per tick to age by one step until fully grown
        if (!this.level().isClientSide() && !this.isFullyGrown() && this.random.nextInt(300) == 0)
        {
            this.setMoCAge(this.getMoCAge() + 1);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag)
    {
        super.addAdditionalSaveData(tag);
        tag.putInt("MoCAge", this.getMoCAge());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag)
    {
        super.readAdditionalSaveData(tag);
        // Without the key, the start age set in defineSynchedData stays in place.
        if (tag.contains("MoCAge"))
        {
            this.setMoCAge(tag.getInt("MoCAge"));
        }
    }
}
