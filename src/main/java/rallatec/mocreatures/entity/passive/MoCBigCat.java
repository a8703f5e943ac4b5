/*
 * Implements a tameable, breedable big cat whose synced variant number picks its species, its
 * health and attack damage, its render scale and its breeding partners. The variant is rolled at
 * construction, rerolled by biome in finalizeSpawn, derived from the parents through speciesOf and
 * crossVariant, and restored from save data. One huntCooldown counter is shared by feeding, kills,
 * love and ground-meat eating through satiate; it gates both target goals via isReadyToHunt and
 * counts down in aiStep. mobInteract tries owner actions first, then feeding, then chest and
 * saddle handling, then the superclass. A tamed non-ghost that dies may leave a ghost copy of
 * itself.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.entity.MoCVariantMob;
import rallatec.mocreatures.network.OpenPetNamePayload;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;
import rallatec.mocreatures.registry.MoCSounds;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Big cat whose species, stats and breeding rules follow its variant. Tamed
 * cats can gain wings from essences, may return as a ghost after death, and
 * wild ones hunt players and small animals unless they have recently eaten.
 */
public class MoCBigCat extends MoCEntityTameableAnimal implements MoCVariantMob {

    /**
     * Variant numbers handled by the switches in this class run from 1 up to this value.
     */
    public static final int VARIANTS = 15;

    /**
     * Length of the hunt cooldown set by satiate, in server ticks; aiStep takes off one per tick,
     * so at 20 ticks per second it lasts 60 seconds.
     */
    private static final int SATIATED_TICKS = 1200;

    /**
     * Synced so clients see isFlyer. It is set by an essence in mobInteract, copied to a ghost and
     * saved as "Winged".
     */
    private static final EntityDataAccessor<Boolean> DATA_WINGED =
            SynchedEntityData.defineId(MoCBigCat.class, EntityDataSerializers.BOOLEAN);
    /**
     * Synced ghost flag; it blocks hunting, breeding, wings and a second ghost on death.
     */
    private static final EntityDataAccessor<Boolean> DATA_GHOST =
            SynchedEntityData.defineId(MoCBigCat.class, EntityDataSerializers.BOOLEAN);
    /**
     * Client-side flicker state for ghostAlpha; it is neither synced nor saved.
     */
    private int ghostFlickerCounter;
    /**
     * Starts at 0.25, then ghostAlpha rerolls it to a value between 0.15 and 0.35.
     */
    private float ghostAlpha = 0.25F;

    /**
     * Variant number. Its default of 1 holds only until the constructor or a load replaces it.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.defineId(MoCBigCat.class, EntityDataSerializers.INT);

    /**
     * Set only when the cat eats meat from the ground; it is the sole condition readyToTame
     * checks.
     */
    private boolean hasEaten;
    /**
     * Remaining ticks before the cat may hunt again; zero means it is ready.
     */
    private int huntCooldown;
    /**
     * Set on a tamed cub at birth and cleared once the owner has been sent the naming prompt.
     */
    private boolean needsBirthName;

    /**
     * Server instances roll variant 1 to 8, since nextInt(8) gives 0 to 7. Clients take the value
     * from synced data instead.
     */
    public MoCBigCat(EntityType<? extends MoCBigCat> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) {
            setVariant(1 + random.nextInt(8));
        }
    }

    /**
     * These base values for health and attack are overwritten per species by applyVariantStats
     * whenever the variant is set.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.FOLLOW_RANGE, 16.0)
                .add(Attributes.FLYING_SPEED, 1.4);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_VARIANT, 1);
        builder.define(DATA_GHOST, false);
        builder.define(DATA_WINGED, false);
    }

    public int getVariant() {
        return this.getEntityData().get(DATA_VARIANT);
    }

    @Override
    public void setVariant(int variant) {
        // Every variant change reapplies the stats. Current health is not raised, so callers such
        // as getBreedOffspring and finalizeSpawn set it to the new maximum themselves.
        this.getEntityData().set(DATA_VARIANT, variant);
        this.applyVariantStats();
    }

    /**
     * Maps the species to base values. For example, variant 6 is species 2, giving 25 health and 6
     * attack, and hybrid variant 9 is species 4, giving the default 40 and 11. A missing attribute
     * is skipped, not dereferenced.
     */
    private void applyVariantStats() {
        float health = switch (speciesOf(getVariant())) {
            case 0, 1 -> 40.0F;
            case 2 -> 25.0F;
            case 3 -> 30.0F;
            default -> 40.0F;
        };
        float attack = switch (speciesOf(getVariant())) {
            case 0 -> 10.0F;
            case 1 -> 11.0F;
            case 2 -> 6.0F;
            case 3 -> 7.0F;
            default -> 11.0F;
        };
        if (this.getAttribute(Attributes.MAX_HEALTH) != null) {
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
        }
        if (this.getAttribute(Attributes.ATTACK_DAMAGE) != null) {
            this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(attack);
        }
    }

    @Override
    protected void registerGoals() {
        // Sit goal: at priority 0 it holds the MOVE and JUMP flags, so lower-priority movement
        // goals cannot run while sitting, and it stops navigation every tick.
        this.goalSelector.addGoal(0, new Goal() {
            {
                this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
            }

            @Override
            public boolean canUse() {
                return MoCBigCat.this.isSitting();
            }
            @Override
            public void tick() {
                MoCBigCat.this.getNavigation().stop();
            }
        });
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The true flag keeps the cat chasing its target even after it loses sight of it.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.3, true));
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0));
        this.goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Untamed, ready cats take a player as a target only in low raw light (below 8) or within
        // 5 blocks, since 25 is 5 squared.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10,
                true, false, target -> !this.isTamed() && this.isReadyToHunt()
                && (this.level().getRawBrightness(this.blockPosition(), 0) < 8 || this.distanceToSqr(target) < 25.0)));
        // Prey must be small, at most 1.5 wide and 1.6 tall, and never another big cat. Tamed cats
        // only hunt pigs.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Animal.class, 10,
                true, false, target -> this.isReadyToHunt() && !(target instanceof MoCBigCat)
                && (!this.isTamed() || target instanceof Pig)
                && target.getBbWidth() <= 1.5F && target.getBbHeight() <= 1.6F));
    }

    /**
     * Cubs, ghosts, cats in love or sitting, cats on cooldown and cats in peaceful difficulty
     * never pick targets through the target goals.
     */
    private boolean isReadyToHunt() {
        return this.isFullyGrown() && !this.isGhost() && !this.isInLove()
                && !this.isSitting() && this.huntCooldown == 0
                && this.level().getDifficulty() != Difficulty.PEACEFUL;
    }

    /**
     * Starts the full cooldown and drops any current target and path, so hunting stops at once.
     */
    private void satiate() {
        this.huntCooldown = SATIATED_TICKS;
        this.setTarget(null);
        this.getNavigation().stop();
    }

    @Override
    public boolean killedEntity(ServerLevel level, LivingEntity victim) {
        boolean result = super.killedEntity(level, victim);
        this.satiate();
        return result;
    }

    /** Makes an untamed adult turn on the player who whipped it. */
    public void provokeWithWhip(Player player) {
        // Creative or spectator players and peaceful difficulty are excluded. Clearing love and
        // the cooldown also lets isReadyToHunt pass again, and the target is set directly rather
        // than through the target goals.
        if (!this.isTamed() && this.isFullyGrown()
                && !player.isCreative() && !player.isSpectator()
                && this.level().getDifficulty() != Difficulty.PEACEFUL) {
            this.resetLove();
            this.huntCooldown = 0;
            this.setTarget(player);
        }
    }

    @Override
    public void setSitting(boolean sitting) {
        // On sitting, the target and the path are cleared and horizontal motion is zeroed;
        // vertical motion is kept so the cat still falls.
        super.setSitting(sitting);
        if (sitting) {
            this.setTarget(null);
            this.getNavigation().stop();
            this.setDeltaMovement(0.0, this.getDeltaMovement().y, 0.0);
        }
    }

    @Override
    public boolean isFlyer() {
        return this.entityData.get(DATA_WINGED);
    }

    /** Variant 8 takes dark wings instead of light ones. */
    public boolean hasDarkWings() {
        return this.getVariant() == 8;
    }

    @Override
    protected boolean canBeSaddled() {
        return this.isFullyGrown();
    }

    @Override
    protected boolean isSaddleItem(ItemStack stack) {
        // The mod's horse saddle is accepted as well as whatever the superclass allows.
        return super.isSaddleItem(stack) || stack.is(MoCItems.HORSE_SADDLE.get());
    }

    /** Render scale per variant. */
    public float getSpeciesScale() {
        // For example, variant 9 draws at 1.3 and variant 7 at 0.8. Variants not listed, including
        // 1, draw at normal size.
        return switch (this.getVariant()) {
            case 9 -> 1.3F;
            case 2, 11, 15 -> 0.9F;
            case 6, 7, 8, 13 -> 0.8F;
            default -> 1.0F;
        };
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // The same five raw meats serve for hand feeding, for breeding and for the ground-meat
        // search in aiStep.
        return stack.is(Items.BEEF) || stack.is(Items.PORKCHOP) || stack.is(Items.RABBIT)
                || stack.is(Items.COD) || stack.is(Items.SALMON);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public int getMaxInventorySize() {
        return 18;
    }

    // === Taming / breeding ===

    @Override
    public boolean isChestable() {
        return this.isFullyGrown();
    }

    @Override
    public boolean canBeTamed() {
        // Only cats whose MoC age is below 60 can be tamed.
        return this.getMoCAge() < 60;
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        return stack.is(MoCItems.MEDALLION.get());
    }

    @Override
    public boolean canFallInLove() {
        // Hybrids 9 to 14 are excluded, while variant 15 may still breed. Ghosts, flyers and cubs
        // never fall in love.
        return this.isFullyGrown() && !this.isGhost() && !this.isFlyer()
                && (this.getVariant() <= 8 || this.getVariant() == 15)
                && super.canFallInLove();
    }

    @Override
    public void setInLove(Player player) {
        // A cat in love also goes on hunt cooldown, so it stops hunting for 1200 ticks.
        super.setInLove(player);
        this.satiate();
    }

    @Override
    public boolean readyToTame(Player player, ItemStack stack) {
        // Taming depends only on having eaten ground meat; the player and the stack are ignored.
        return this.hasEaten;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the owner of a tamed cat reaches wings, naming and chest removal.
        if (this.isTamed() && this.isOwnedBy(player)) {
            // Light essence grants wings only to variants 1, 3, 5 and 9, and darkness essence only
            // to variant 8.
            boolean lightWings = stack.is(MoCItems.ESSENCE_LIGHT.get())
                    && (this.getVariant() == 1 || this.getVariant() == 3
                        || this.getVariant() == 5 || this.getVariant() == 9);
            boolean darkWings = stack.is(MoCItems.ESSENCE_DARKNESS.get())
                    && this.getVariant() == 8;
            if (this.isFullyGrown() && !this.isGhost() && !this.isFlyer()
                    && (lightWings || darkWings)) {
                // State changes happen on the server only. The client still returns success so
                // both sides agree that the click was handled.
                if (!this.level().isClientSide()) {
                    this.entityData.set(DATA_WINGED, true);
                    // Love is cleared because flyers cannot breed.
                    this.resetLove();
                    this.usePlayerItem(player, hand, stack);
                }
                return InteractionResult.sidedSuccess(this.level().isClientSide());
            }
            // A medallion or a book always opens naming. Since && binds tighter than ||, the
            // custom-name check applies only to name tags.
            if (stack.is(MoCItems.MEDALLION.get()) || stack.is(Items.BOOK)
                    || stack.is(Items.NAME_TAG) && !stack.has(DataComponents.CUSTOM_NAME)) {
                if (player instanceof ServerPlayer serverPlayer) {
                    PacketDistributor.sendToPlayer(serverPlayer, new OpenPetNamePayload(this.getId()));
                }
                return InteractionResult.sidedSuccess(this.level().isClientSide());
            }
            // Shears drop the chest item and a copy of each non-empty slot, then empty the
            // inventory, remove the chest and wear the shears by 1 in the hand used.
            if (this.isChested() && stack.is(Items.SHEARS)) {
                if (!this.level().isClientSide()) {
                    this.spawnAtLocation(Items.CHEST);
                    SimpleContainer inventory = this.getInventory();
                    for (int i = 0; i < inventory.getContainerSize(); i++) {
                        if (!inventory.getItem(i).isEmpty()) {
                            this.spawnAtLocation(inventory.getItem(i).copy());
                        }
                    }
                    inventory.clearContent();
                    this.setChested(false);
                    stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND
                            ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
                }
                return InteractionResult.sidedSuccess(this.level().isClientSide());
            }
        }
        // feeding meat to an adult heals it and may start breeding
        if (this.isFood(stack) && this.isFullyGrown()
                && (this.getAge() == 0 && this.canFallInLove() || !this.isTamed() || this.isOwnedBy(player))) {
            if (!this.level().isClientSide()) {
                this.heal(4.0F);
                this.satiate();
                if (this.canEnterBreedingLove()) {
                    this.setInLove(player);
                }
                this.usePlayerItem(player, hand, stack);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        // Chest handling and then saddle or ride handling each return PASS when they do not apply,
        // so control falls through to the superclass.
        InteractionResult chest = this.handleChest(player, stack);
        if (chest != InteractionResult.PASS) {
            return chest;
        }
        InteractionResult ride = this.handleSaddleAndRide(player, stack);
        if (ride != InteractionResult.PASS) {
            return ride;
        }
        return super.mobInteract(player, hand);
    }

    private boolean canEnterBreedingLove() {
        return this.getAge() == 0 && this.canFallInLove() && !this.isGhost() && !this.isFlyer()
                && (this.getVariant() <= 8 || this.getVariant() == 15);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        MoCBigCat child = new MoCBigCat(MoCEntities.BIG_CAT.get(), level);
        int a = this.getVariant();
        int b = otherParent instanceof MoCBigCat other ? other.getVariant() : a;
        if (speciesOf(a) == speciesOf(b)) {
            // species 0: white coat follows a random parent, then one of the two forms is picked
            if (speciesOf(a) == 0) {
                int coatParent = random.nextBoolean() ? a : b;
                boolean white = coatParent == 3 || coatParent == 15;
                child.setVariant(random.nextBoolean() ? (white ? 3 : 1) : (white ? 15 : 2));
            } else {
                child.setVariant(random.nextBoolean() ? a : b);
            }
        } else {
            // mixed species give a hybrid
            child.setVariant(crossVariant(a, b));
        }
        // Health is set after the variant, so the cub starts at the maximum of its own species.
        child.setHealth(child.getMaxHealth());
        // BABY_START_AGE (-24000) keeps the cub a baby for 24000 ticks, which is one full day.
        child.setAge(BABY_START_AGE);
        child.setMoCAge(0);
        // Ownership comes from this parent only; a tamed mate does not pass on its owner.
        if (this.isTamed() && this.getOwnerUUID() != null) {
            child.setTamed(true);
            child.setOwnerUUID(this.getOwnerUUID());
            child.setPersistenceRequired();
        }
        return child;
    }

    @Override
    public boolean canMate(Animal other) {
        // A partner must be a big cat, and neither cat may be a ghost or a flyer.
        if (!(other instanceof MoCBigCat cat) || !super.canMate(other) || this.isGhost() || cat.isGhost()
                || this.isFlyer() || cat.isFlyer()) {
            return false;
        }
        int a = this.getVariant();
        int b = cat.getVariant();
        // hybrids cannot breed
        if (a >= 9 && a != 15 || b >= 9 && b != 15) {
            return false;
        }
        // Variant 7 pairs only with another 7.
        if (a == 7 || b == 7) {
            return a == 7 && b == 7;
        }
        // Within species 0, exactly one parent must be 2 or 15. So 1 with 2 is allowed, while 1
        // with 3 and 2 with 15 are refused.
        if (speciesOf(a) == 0 && speciesOf(b) == 0) {
            return (a == 2 || a == 15) != (b == 2 || b == 15);
        }
        // Cross-species pairs are refused when either parent is 2, 3 or 15. So 1 with 4 gives
        // hybrid 9, but 3 with 4 is refused.
        if (speciesOf(a) != speciesOf(b)
                && (a == 2 || a == 3 || a == 15 || b == 2 || b == 3 || b == 15)) {
            return false;
        }
        return true;
    }

    @Override
    public void finalizeSpawnChildFromBreeding(ServerLevel level, Animal mate, AgeableMob baby) {
        // A tamed cub is counted for its owner in the pet data and flagged, so aiStep sends the
        // naming prompt once the owner is online.
        super.finalizeSpawnChildFromBreeding(level, mate, baby);
        if (baby instanceof MoCBigCat cub && cub.isTamed() && cub.getOwnerUUID() != null) {
            MoCPetData.get(level).addPet(cub.getOwnerUUID());
            cub.needsBirthName = true;
        }
    }

    /** Groups variants into breeding species; 4 covers the hybrids. */
    private static int speciesOf(int variant) {
        // Variant 0 and any unknown number fall to 4, like the hybrids.
        return switch (variant) {
            case 1, 2, 3, 15 -> 0;
            case 4, 5 -> 1;
            case 6, 7 -> 2;
            case 8 -> 3;
            default -> 4;
        };
    }

    /**
     * The order of a and b does not matter because of min and max: species 0 and 1 give 9, 0 and 2
     * give 11, 1 and 2 give 10, 0 and 3 give 12, 2 and 3 give 13, and 1 and 3 give 14. The same
     * species, or any pair with species 4, returns a.
     */
    private static int crossVariant(int a, int b) {
        int sa = speciesOf(a);
        int sb = speciesOf(b);
        if (sa == sb) {
            return a;
        }
        int lo = Math.min(sa, sb);
        int hi = Math.max(sa, sb);
        if (lo == 0 && hi == 1) {
            return 9;
        }
        if (lo == 0 && hi == 2) {
            return 11;
        }
        if (lo == 1 && hi == 2) {
            return 10;
        }
        if (lo == 0 && hi == 3) {
            return 12;
        }
        if (lo == 2 && hi == 3) {
            return 13;
        }
        if (lo == 1 && hi == 3) {
            return 14;
        }
        return a;
    }

    // === Sounds / ghost / death ===

    @Override
    protected SoundEvent getAmbientSound() {
        // Cubs use cub sounds and adults use lion sounds; the same split holds for hurt and death
        // sounds.
        return this.isBaby() ? MoCSounds.CUB_AMBIENT.get() : MoCSounds.LION_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return this.isBaby() ? MoCSounds.CUB_HURT.get() : MoCSounds.LION_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.isBaby() ? MoCSounds.CUB_DEATH.get() : MoCSounds.LION_DEATH.get();
    }

    public boolean isGhost() {
        return this.getEntityData().get(DATA_GHOST);
    }

    public void setGhost(boolean ghost) {
        this.getEntityData().set(DATA_GHOST, ghost);
    }

    /** Flickering translucency of the ghost variant (0 while its MoC age is below 10). */
    public float ghostAlpha() {
        // Each call advances the counter, and every 31st call rerolls the alpha to 0.15 plus up to
        // 0.2.
        if (++this.ghostFlickerCounter > 30) {
            this.ghostFlickerCounter = 0;
            this.ghostAlpha = random.nextFloat() * 0.2F + 0.15F;
        }
        return this.getMoCAge() < 10 ? 0.0F : this.ghostAlpha;
    }

    @Override
    public void die(DamageSource source) {
        // The dead check keeps this to one run per death. There is a 1 in 4 chance, on the server,
        // for tamed non-ghosts only, so a ghost never leaves another ghost.
        if (!this.dead && !this.level().isClientSide() && this.isTamed() && !this.isGhost() && random.nextInt(4) == 0) {
            this.spawnGhost();
        }
        super.die(source);
    }

    @Override
    protected void dropEquipment() {
        // A tamed cat drops a medallion, the same item used to tame it.
        super.dropEquipment();
        if (this.isTamed()) {
            this.spawnAtLocation(MoCItems.MEDALLION.get());
        }
    }

    @Override
    public void aiStep() {
        // Everything after this point runs on the server only, after the base AI step.
        super.aiStep();
        Level level = this.level();
        if (level.isClientSide()) {
            return;
        }
        if (this.huntCooldown > 0) {
            this.huntCooldown--;
        }
        // The prompt waits until the owner is online. The flag is saved, so a pending prompt
        // survives a reload.
        if (this.needsBirthName && this.getOwnerUUID() != null) {
            ServerPlayer owner = ((ServerLevel) level).getServer().getPlayerList()
                    .getPlayer(this.getOwnerUUID());
            if (owner != null) {
                PacketDistributor.sendToPlayer(owner, new OpenPetNamePayload(this.getId()));
                this.needsBirthName = false;
            }
        }
        // walk to and eat meat lying nearby
        boolean wantsFood = !this.isSitting() && !this.isGhost() && !this.isInLove()
                && (!this.isTamed() && this.canBeTamed() && !this.hasEaten
                    || this.isFullyGrown() && (this.huntCooldown == 0 || this.getHealth() < this.getMaxHealth()));
        if (wantsFood) {
            // Picks the nearest live meat item within 8 blocks of the bounding box.
            ItemEntity meat = level.getEntitiesOfClass(ItemEntity.class, this.getBoundingBox().inflate(8.0),
                            e -> e.isAlive() && this.isFood(e.getItem())).stream()
                    .min(Comparator.comparingDouble(this::distanceToSqr))
                    .orElse(null);
            if (meat != null) {
                // 2.0 is a squared distance, so the cat eats once it is within about 1.41 blocks.
                if (this.distanceToSqr(meat) > 2.0) {
                    this.getNavigation().moveTo(meat, 1.15);
                } else {
                    // One item is eaten from the stack, and the entity is removed only when the
                    // stack runs out.
                    meat.getItem().shrink(1);
                    if (meat.getItem().isEmpty()) {
                        meat.discard();
                    }
                    this.hasEaten = true;
                    this.heal(4.0F);
                    this.satiate();
                    if (this.getAge() == 0 && this.canFallInLove()) {
                        // No player is credited as the source of love for ground meat.
                        this.setInLove(null);
                    }
                    // The heart event is broadcast on every meal, whether the cat fell in love or
                    // not.
                    level.broadcastEntityEvent(this, EntityEvent.IN_LOVE_HEARTS);
                }
            }
        }
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType reason, SpawnGroupData spawnData) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, spawnData);
        // Only natural, chunk-generation and spawner spawns reroll the variant; other spawn
        // reasons keep the variant set in the constructor.
        if (reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION
                || reason == MobSpawnType.SPAWNER) {
            // The first cat of a spawn group rolls the variant, and the returned group data passes
            // it on to later members.
            BigCatGroupData group = spawnData instanceof BigCatGroupData data
                    ? data : new BigCatGroupData(this.rollNaturalVariant(level));
            this.setVariant(group.variant);
            // One in 8 such spawns is a cub; the rest start at full MoC age.
            if (random.nextInt(8) == 0) {
                this.setAge(BABY_START_AGE);
                this.setMoCAge(0);
            } else {
                this.setMoCAge(this.getMaxMoCAge());
            }
            result = group;
        }
        // Runs for every spawn reason, because a variant change can raise the maximum health
        // without healing the cat.
        this.setHealth(this.getMaxHealth());
        return result;
    }

    private int rollNaturalVariant(ServerLevelAccessor level) {
        // Snowy biomes always give 7. In jungles, 6 and 4 are equally likely; forests pick from
        // five bases, and elsewhere 4 is twice as likely as 1, 2 or 8.
        if (level.getBiome(this.blockPosition()).is(Tags.Biomes.IS_SNOWY)) {
            return 7;
        }
        int base;
        if (level.getBiome(this.blockPosition()).is(BiomeTags.IS_JUNGLE)) {
            base = random.nextBoolean() ? 6 : 4;
        } else if (level.getBiome(this.blockPosition()).is(BiomeTags.IS_FOREST)) {
            int[] forest = {1, 2, 4, 6, 8};
            base = forest[random.nextInt(forest.length)];
        } else {
            int[] plains = {1, 2, 4, 4, 8};
            base = plains[random.nextInt(plains.length)];
        }
        // Each base can upgrade with a 1 in 20 chance: 1 becomes 3, 2 becomes 15 and 4 becomes 5.
        if (base == 1 && random.nextInt(20) == 0) {
            return 3;
        }
        if (base == 2 && random.nextInt(20) == 0) {
            return 15;
        }
        if (base == 4 && random.nextInt(20) == 0) {
            return 5;
        }
        return base;
    }

    /**
     * Carries the first rolled variant to the rest of a spawn group. Passing false to the
     * superclass turns off its own baby roll, since finalizeSpawn makes its own 1 in 8 cub roll.
     */
    private static final class BigCatGroupData extends AgeableMob.AgeableMobGroupData {
        private final int variant;

        private BigCatGroupData(int variant) {
            super(false);
            this.variant = variant;
        }
    }

    private void spawnGhost() {
        if (this.level() instanceof ServerLevel serverLevel) {
            // The ghost copies the variant and the wings. MoC age 1 keeps ghostAlpha at 0 while
            // that age stays below 10.
            MoCBigCat ghost = new MoCBigCat(MoCEntities.BIG_CAT.get(), serverLevel);
            ghost.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
            ghost.setVariant(this.getVariant());
            ghost.setGhost(true);
            ghost.entityData.set(DATA_WINGED, this.isFlyer());
            ghost.setMoCAge(1);
            // An owned ghost stays tamed and persistent and is counted in the owner's pet data.
            if (this.getOwnerUUID() != null) {
                ghost.setTamed(true);
                ghost.setOwnerUUID(this.getOwnerUUID());
                ghost.setPersistenceRequired();
                MoCPetData.get(serverLevel).addPet(this.getOwnerUUID());
            }
            ghost.setHealth(ghost.getMaxHealth());
            serverLevel.addFreshEntity(ghost);
            this.playSound(SoundEvents.ALLAY_ITEM_GIVEN, 1.0F, 0.6F);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Winged state and variant are written from the synced data; hunger, cooldown and the
        // naming flag come from plain fields.
        tag.putBoolean("Ghost", this.isGhost());
        tag.putInt("Variant", this.getVariant());
        tag.putBoolean("HasEaten", this.hasEaten);
        tag.putBoolean("Winged", this.isFlyer());
        tag.putInt("HuntCooldown", this.huntCooldown);
        tag.putBoolean("NeedsBirthName", this.needsBirthName);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setGhost(tag.getBoolean("Ghost"));
        // A missing key keeps the variant rolled in the constructor. Otherwise setVariant also
        // reapplies the species stats.
        if (tag.contains("Variant")) {
            this.setVariant(tag.getInt("Variant"));
        }
        this.hasEaten = tag.getBoolean("HasEaten");
        this.entityData.set(DATA_WINGED, tag.getBoolean("Winged"));
        // A negative stored cooldown is clamped to 0, which keeps the aiStep countdown and the
        // zero check in isReadyToHunt consistent.
        this.huntCooldown = Math.max(0, tag.getInt("HuntCooldown"));
        this.needsBirthName = tag.getBoolean("NeedsBirthName");
    }
}
