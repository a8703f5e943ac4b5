// Stand-in for Minecraft's Mob: goals run each server tick, straight-line navigation, target, persistence, leash, spawning.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity implements Leashable {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean persistenceRequired;
    private LeashData leashData;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) {
            registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    protected void registerGoals() {
    }

    @Override
    protected void serverAiStep() {
        // Every tick runs goals, then targets, then navigation, while Minecraft ticks targets
        // first, only updates running goals on alternate ticks, and also ticks the move, look and
        // jump controls.
        goalSelector.tick();
        targetSelector.tick();
        navigation.tick();
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public boolean doHurtTarget(Entity target) {
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Minecraft handles lead and name-tag use before mobInteract; here every interaction goes
        // straight to it.
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    public LeashData getLeashData() {
        return leashData;
    }

    public void setLeashedTo(Entity holder, boolean broadcast) {
        leashData = new LeashData(holder);
    }

    /** Under open sky by day and out of water. */
    protected boolean isSunBurnTick() {
        return level().isDay() && !isInWater() && level().canSeeSky(BlockPos.containing(getX(), getEyeY(), getZ()));
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            SpawnGroupData groupData) {
        return groupData;
    }

    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) {
        return true;
    }

    public boolean checkSpawnObstruction(LevelReader level) {
        return !level.containsAnyLiquid(getBoundingBox()) && level.isUnobstructed(this);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        if (leashData != null && leashData.leashHolder() != null) {
            CompoundTag leash = new CompoundTag();
            leash.putUUID("UUID", leashData.leashHolder().getUUID());
            tag.put("leash", leash);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        if (tag.contains("leash")) {
            // The holder's UUID is not read back, so the restored leash has no holder, while
            // Minecraft keeps the UUID to find the holder later.
            leashData = new LeashData(null);
        }
    }
}
