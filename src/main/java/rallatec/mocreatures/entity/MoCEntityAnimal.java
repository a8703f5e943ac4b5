package rallatec.mocreatures.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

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

        float t = Mth.clamp((float) this.getMoCAge() / max, 0.0F, 1.0F);
        // Example: age 45 of 100 gives t = 0.45 and a scale of 0.4 + 0.6 * 0.45 = 0.67.
        return MIN_AGE_SCALE + (1.0F - MIN_AGE_SCALE) * t;
    }

    /**
     * The goals of every animal that registers no set of its own: water creatures swim, fliers fly and the rest walk;
     * all breed, come to their food and, as babies, follow a grown one.
     */
    @Override
    protected void registerGoals()
    {
        if (this.isWaterCreature())
        {
            this.goalSelector.addGoal(5, new RandomSwimmingGoal(this, 1.0, 40));
        }
        else
        {
            this.goalSelector.addGoal(0, new FloatGoal(this));
            this.goalSelector.addGoal(5, this.fliesFree() ? new WaterAvoidingRandomFlyingGoal(this, 1.0)
                    : new WaterAvoidingRandomStrollGoal(this, 1.0));
        }
        if (this.huntsPlayers())
        {
            this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
            this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
            this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        }
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        this.goalSelector.addGoal(3, new TemptGoal(this, 1.1, this::isFood, false));
        this.goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    /**
     * Creatures registered in a water category live in water: they swim there and breathe only there.
     */
    public boolean isWaterCreature()
    {
        MobCategory category = this.getType().getCategory();
        return category == MobCategory.WATER_CREATURE || category == MobCategory.WATER_AMBIENT;
    }

    /**
     * Kinds that fly about on their own, rather than walk, return true.
     */
    protected boolean fliesFree()
    {
        return false;
    }

    /**
     * Kinds that hunt and melee-attack players return true.
     */
    protected boolean huntsPlayers()
    {
        return false;
    }

    @Override
    public boolean isNoGravity()
    {
        return this.fliesFree() || super.isNoGravity();
    }

    @Override
    public boolean canAttack(LivingEntity target)
    {
        // Animals in the monster category spare players on Peaceful, as MoCEntityMob does.
        if (target instanceof Player && this.level().getDifficulty() == Difficulty.PEACEFUL
                && this.getType().getCategory() == MobCategory.MONSTER)
        {
            return false;
        }

        return super.canAttack(target);
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader level)
    {
        // Water creatures spawn in the water, so only what is solid obstructs them.
        return this.isWaterCreature() ? level.isUnobstructed(this) : super.checkSpawnObstruction(level);
    }

    @Override
    public void aiStep()
    {
        super.aiStep();
        if (this.level().isClientSide() || !this.isWaterCreature())
        {
            return;
        }
        if (this.isInWater())
        {
            this.setAirSupply(this.getMaxAirSupply());
            return;
        }
        // Out of water it loses one air a tick; at -20 it takes 2 drowning damage and starts again from 0.
        this.setAirSupply(this.getAirSupply() - 1);
        if (this.getAirSupply() <= -20)
        {
            this.setAirSupply(0);
            this.hurt(this.damageSources().drown(), 2.0F);
        }
        // On the ground it flops: a small hop in a random direction.
        if (this.onGround())
        {
            this.setDeltaMovement((this.random.nextFloat() * 2.0F - 1.0F) * 0.05F, 0.4,
                    (this.random.nextFloat() * 2.0F - 1.0F) * 0.05F);
        }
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
