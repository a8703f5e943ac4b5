/*
 * A hostile mob that switches between a weak, peaceful human form by day and a strong wolf form by
 * night. The form is a synced boolean kept next to a synced variant number. finalizeSpawn picks
 * the starting form. On the server, aiStep may start a transformation whenever the form and the
 * time of day disagree, counts it down with particle puffs, then calls transform to swap health
 * and speed. The form decides combat, sounds, damage taken and death drops, and saved data
 * restores max health from the form.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityMob;
import rallatec.mocreatures.entity.MoCLooting;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class MoCWerewolf extends MoCEntityMob {

    /**
     * Matches the range rollVariant can return, 1 through 4.
     */
    public static final int VARIANTS = 4;

    /**
     * The two form health values; WEREWOLF_HEALTH is also the attribute default, so a new mob
     * starts at wolf health unless finalizeSpawn switches it to human.
     */
    private static final float HUMAN_HEALTH = 15.0F;
    private static final float WEREWOLF_HEALTH = 40.0F;

    /**
     * Both values are synced to clients; variant 4 also makes the mob fire immune and makes its
     * hits set targets on fire.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(MoCWerewolf.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_HUMAN = SynchedEntityData.defineId(MoCWerewolf.class, EntityDataSerializers.BOOLEAN);

    /** Ticks elapsed in the current transformation; 0 when not transforming. */
    private int transformCounter;

    public MoCWerewolf(EntityType<? extends MoCWerewolf> type, Level world) {
        super(type, world);
        // The rolled variant is kept only for fresh spawns; readAdditionalSaveData overwrites it
        // when the saved tag has a "Variant" key.
        this.setVariant(this.rollVariant());
    }

    /**
     * nextInt(100) gives 0..99, split into four bands: 0–28 gives 1 (29%), 29–56 gives 2 (28%),
     * 57–85 gives 3 (29%) and 86–99 gives 4 (14%). For example, a roll of 57 yields variant 3.
     */
    private int rollVariant() {
        int roll = this.random.nextInt(100);
        if (roll <= 28) {
            return 1;
        } else if (roll <= 56) {
            return 2;
        }
        return roll <= 85 ? 3 : 4;
    }

    /**
     * These attributes describe the wolf form; human form lowers the base max health and speed at
     * runtime instead.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, WEREWOLF_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.ATTACK_DAMAGE, 7.0D)
                .add(Attributes.FOLLOW_RANGE, 24D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults only; the constructor replaces the variant right after the data is defined.
        builder.define(DATA_VARIANT, 1);
        builder.define(DATA_HUMAN, false);
    }

    public int getVariant() {
        return this.getEntityData().get(DATA_VARIANT);
    }

    public void setVariant(int variant) {
        this.getEntityData().set(DATA_VARIANT, variant);
    }

    public boolean isHumanForm() {
        return this.getEntityData().get(DATA_HUMAN);
    }

    public void setHumanForm(boolean human) {
        this.getEntityData().set(DATA_HUMAN, human);
    }

    public boolean isTransforming() {
        return this.transformCounter > 0;
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so staying afloat comes before attacking. The melee goal runs at 1.3
        // times speed and keeps chasing a target it cannot see. Targeting first retaliates against
        // attackers, then seeks the nearest player, though aiStep clears any target while in human
        // form.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.3D, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        /* Spawn a new werewolf as human if day */
        if (this.level().isDay()) {
            // Uses the mob's own level rather than the accessor argument. At night nothing
            // changes, so the wolf defaults from createAttributes stay.
            this.setHumanForm(true);
            this.setFormMaxHealth(HUMAN_HEALTH);
            this.setHealth(HUMAN_HEALTH);
            // Half the wolf speed of 0.3.
            this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.15D);
        }
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public boolean fireImmune() {
        return this.getVariant() == 4 || super.fireImmune();
    }

    private boolean isNight() {
        /* True whenever the level is not in daytime */
        return !this.level().isDay();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!this.level().isClientSide()) {
            // needsForm is true at night, so isHuman == needsForm means a mismatch: human at night
            // (true == true) or wolf by day (false == false). The 1-in-50 chance is rolled each
            // tick, and only while no transformation is running, so one in progress is never
            // restarted.
            boolean needsForm = this.isNight();
            boolean isHuman = this.isHumanForm();
            /* Chance for a transformation to take place if day/night do not match current form */
            if (isHuman == needsForm && this.transformCounter == 0 && this.random.nextInt(50) == 0) {
                this.transformCounter = 1;
                this.playSound(MoCSounds.WEREWOLF_TRANSFORM.get(), 1.0F, 1.0F);
            }
            /* The actual transformation to the other form takes place here after a few ticks delay */
            if (this.transformCounter > 0) {
                // The particle check runs before the increment, so puffs fire when the counter
                // reads 5, 10, ..., 30, six bursts in all.
                if (this.transformCounter % 5 == 0 && this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.POOF, this.getX(), this.getY() + 0.5D, this.getZ(), 10, 0.4D, 0.4D, 0.4D, 0.02D);
                }
                // Starting at 1, the counter becomes 2 in the same tick and reaches 31 on the
                // thirtieth tick, counting the start tick, which is when the form actually flips.
                if (++this.transformCounter > 30) { // Transformation delay
                    this.transformCounter = 0;
                    this.transform();
                }
            }
            /* Werewolf is pacified while in human guise */
            if (this.isHumanForm() && this.getTarget() != null) {
                this.setTarget(null);
            }
        }
    }

    /**
     * Each transform fully heals to the new form's max. The early return keeps a dying mob from
     * being revived by setHealth.
     */
    private void transform() {
        if (this.isDeadOrDying()) {
            return;
        }
        if (this.isHumanForm()) { // Human to Werewolf
            this.setHumanForm(false);
            // Max health is set before health because setHealth clamps to the current max health;
            // in the other order, going from human to wolf would cap health at 15.
            this.setFormMaxHealth(WEREWOLF_HEALTH);
            this.setHealth(WEREWOLF_HEALTH);
            this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.3D);
        } else { // Werewolf to Human
            this.setHumanForm(true);
            this.setFormMaxHealth(HUMAN_HEALTH);
            this.setHealth(HUMAN_HEALTH);
            this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.15D);
        }
    }

    /**
     * Changes only the base value, so any attribute modifiers still apply on top.
     */
    private void setFormMaxHealth(float health) {
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        if (this.isHumanForm()) {
            // Returning false means the melee goal's swing deals no damage at all.
            return false; // No combat in human form
        }
        boolean hurt = super.doHurtTarget(target);
        if (hurt && this.getVariant() == 4) {
            // Fire is applied only when the hit landed.
            target.igniteForSeconds(10.0F);
        }
        return hurt;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Only the wolf form is protected, only against a living attacker, and other werewolves
        // are exempt. For projectiles the causing entity's main-hand item decides. A registry path
        // containing "silver" multiplies damage by 3 for a sword and by 2 otherwise, so a 6-damage
        // silver sword deals 18. Anything else, an empty hand included (""), is capped, so a
        // 7-damage iron sword deals 1.
        if (!this.isHumanForm() && source.getEntity() instanceof LivingEntity attacker && !(attacker instanceof MoCWerewolf)) {
            // Silver weapons hurt much more; anything else barely scratches
            ItemStack weapon = attacker.getMainHandItem();
            String itemName = weapon.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(weapon.getItem()).getPath();
            if (itemName.contains("silver")) {
                amount *= weapon.getItem() instanceof SwordItem ? 3.0F : 2.0F;
            } else {
                amount = Math.min(amount, 1.0F);
            }
        }
        return super.hurt(source, amount);
    }

    @Override
    public boolean isHarmedByDaylight() {
        // The mob never burns in sunlight in either form.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // A null sound keeps the human form silent when idle.
        return this.isHumanForm() ? null : MoCSounds.WEREWOLF_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        if (this.isHumanForm()) {
            // No hurt sound while human during a transformation.
            return this.isTransforming() ? null : MoCSounds.WEREHUMAN_HURT.get();
        }
        return MoCSounds.WEREWOLF_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.isHumanForm() ? MoCSounds.WEREHUMAN_DEATH.get() : MoCSounds.WEREWOLF_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Variant", this.getVariant());
        tag.putBoolean("HumanForm", this.isHumanForm());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // If the tag has no "Variant", the rolled value stays; a missing "HumanForm" reads as
        // false, meaning wolf.
        if (tag.contains("Variant")) {
            this.setVariant(tag.getInt("Variant"));
        }
        this.setHumanForm(tag.getBoolean("HumanForm"));
        // The base max health is not restored from the form by itself, so it is reapplied here and
        // the loaded health is clamped to it.
        this.setFormMaxHealth(this.isHumanForm() ? HUMAN_HEALTH : WEREWOLF_HEALTH);
        this.setHealth(Math.min(this.getHealth(), this.getMaxHealth()));
    }

    /* Drops a few random items (0-2, raised by looting) matching the current form */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // The base count of 0–2 from nextInt(3) is passed to MoCLooting.increaseCount together
        // with the damage source.
        int drops = MoCLooting.increaseCount(level, this, damageSource, this.random, this.random.nextInt(3));
        if (drops > 0) {
            for (int i = 0; i < drops; i++) {
                Item item;
                if (this.isHumanForm()) {
                    // Human drops: cases 0–4 give one wooden tool each (1/12 apiece), and the
                    // other seven of twelve outcomes give a stick.
                    switch (this.random.nextInt(12)) {
                    case 0:
                        item = Items.WOODEN_SHOVEL;
                        break;
                    case 1:
                        item = Items.WOODEN_AXE;
                        break;
                    case 2:
                        item = Items.WOODEN_SWORD;
                        break;
                    case 3:
                        item = Items.WOODEN_HOE;
                        break;
                    case 4:
                        item = Items.WOODEN_PICKAXE;
                        break;
                    default:
                        item = Items.STICK;
                        break;
                    }
                } else {
                    // Wolf drops: cases 0–9 give one iron or stone tool or an iron ingot each
                    // (1/12 apiece), and cases 10–11 give a golden apple (2/12).
                    switch (this.random.nextInt(12)) {
                    case 0:
                        item = Items.IRON_HOE;
                        break;
                    case 1:
                        item = Items.IRON_SHOVEL;
                        break;
                    case 2:
                        item = Items.IRON_AXE;
                        break;
                    case 3:
                        item = Items.IRON_PICKAXE;
                        break;
                    case 4:
                        item = Items.IRON_SWORD;
                        break;
                    case 5:
                        item = Items.STONE_HOE;
                        break;
                    case 6:
                        item = Items.STONE_SHOVEL;
                        break;
                    case 7:
                        item = Items.STONE_AXE;
                        break;
                    case 8:
                        item = Items.STONE_PICKAXE;
                        break;
                    case 9:
                        item = Items.IRON_INGOT;
                        break;
                    default:
                        item = Items.GOLDEN_APPLE;
                        break;
                    }
                }
                // One item is spawned per loop pass, so the count equals drops.
                this.spawnAtLocation(item);
            }
        }
    }
}
