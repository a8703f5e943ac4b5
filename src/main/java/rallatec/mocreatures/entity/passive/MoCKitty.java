/*
 * Tameable cat entity with ten variants that shows a timed, client-synced mood emote and uses
 * nearby furniture entities on its own. The server sets DATA_EMOTE from hurt and mobInteract,
 * counts emoteTicks down in tick and clears it; clients read it through isEmo and getEmoteIcon,
 * and the ambient sound follows it. Emote and timer are saved and restored with the entity. A
 * private goal walks the kitty to the nearest unoccupied furniture, rides it, and enforces a
 * cooldown after leaving.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.entity.item.MoCEntityFurniture;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Tameable house cat in ten coats. For three seconds an emote icon shows its mood: happy after a player's click
 * did something with it, upset after it is hurt.
 */
public class MoCKitty extends MoCVariantTameable {

    /**
     * Emote codes double as one-based indices into EMOTES: 1 picks "happy", 2 picks "upset".
     */
    private static final int HAPPY = 1;
    private static final int UPSET = 2;
    private static final String[] EMOTES = {"happy", "upset"};
    /**
     * Counted down once per server tick, so 60 ticks at twenty a second.
     */
    private static final int EMOTE_TICKS = 60;

    /** 0 for no emote, else HAPPY or UPSET. */
    private static final EntityDataAccessor<Integer> DATA_EMOTE = SynchedEntityData.defineId(MoCKitty.class, EntityDataSerializers.INT);

    /**
     * Server-side countdown for the current emote; a plain field, not synced, only saved.
     */
    private int emoteTicks;

    public MoCKitty(EntityType<? extends MoCKitty> type, Level level) {
        super(type, level, 10);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts at 0, meaning no emote.
        builder.define(DATA_EMOTE, 0);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Added at priority 2 after the parent's goals.
        goalSelector.addGoal(2, new UseFurnitureGoal(this));
    }

    /**
     * True for HAPPY or UPSET; works on clients because the value is synced.
     */
    public boolean isEmo() {
        return entityData.get(DATA_EMOTE) > 0;
    }

    /** The icon of the current emote; with none it names the first, as the layer asks only during one. */
    public ResourceLocation getEmoteIcon() {
        // Clamping to at least 1 keeps the index in range when no emote is set: 0 becomes 1,
        // giving EMOTES[0]. With UPSET, 2 gives EMOTES[1] and emote_upset.png.
        int emote = Math.max(1, entityData.get(DATA_EMOTE));
        return MoCreatures.id("textures/entity/emote_" + EMOTES[emote - 1] + ".png");
    }

    /**
     * Restarts the full timer even if the same emote is already showing.
     */
    private void showEmote(int emote) {
        entityData.set(DATA_EMOTE, emote);
        emoteTicks = EMOTE_TICKS;
    }

    @Override
    public void tick() {
        super.tick();
        // Server only. The pre-decrement clears a fresh 60 after exactly 60 ticks (59, 58 ... 0).
        // Short-circuiting means emoteTicks drops only while an emote shows.
        if (!level().isClientSide() && isEmo() && --emoteTicks <= 0) entityData.set(DATA_EMOTE, 0);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Only when damage was actually taken, so a hurt call that returns false shows nothing.
        if (hurt && !level().isClientSide()) showEmote(UPSET);
        return hurt;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        InteractionResult result = super.mobInteract(player, hand);
        // Any non-PASS result counts, whatever the parent did with the click; a PASS click shows
        // nothing.
        if (result != InteractionResult.PASS && !level().isClientSide()) showEmote(HAPPY);
        return result;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Raw cod or raw salmon only.
        return stack.is(Items.COD) || stack.is(Items.SALMON);
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Either fish tames, as does whatever the parent accepts.
        return isFood(stack) || super.isTamingItem(stack);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.KITTY.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // A happy kitty purrs and an upset one makes its upset sound at any age; only with no
        // emote do baby and adult sounds differ.
        int emote = entityData.get(DATA_EMOTE);
        return (emote == HAPPY ? MoCSounds.KITTY_PURR : emote == UPSET ? MoCSounds.KITTY_UPSET
                : isBaby() ? MoCSounds.KITTEN_AMBIENT : MoCSounds.KITTY_AMBIENT).get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return isBaby() ? MoCSounds.KITTEN_HURT.get() : MoCSounds.KITTY_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return isBaby() ? MoCSounds.KITTEN_DEATH.get() : MoCSounds.KITTY_DEATH.get();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saving the timer along with the emote lets a reloaded kitty show its emote for the rest
        // of its time.
        tag.putInt("Emote", entityData.get(DATA_EMOTE));
        tag.putInt("EmoteTicks", emoteTicks);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Tags without these keys read 0, so the kitty loads with no emote; an emote saved with a
        // timer of 0 clears on the first server tick.
        entityData.set(DATA_EMOTE, tag.getInt("Emote"));
        emoteTicks = tag.getInt("EmoteTicks");
    }

    /** Goes to a free kitty bed or litter box nearby, sits in it a while, then gets out and rests before the next. */
    private static class UseFurnitureGoal extends Goal {

        /**
         * The kitty this goal moves; fixed for the goal's life.
         */
        private final MoCKitty kitty;
        /**
         * Chosen in canUse and read by every later step; set back to null in stop.
         */
        private MoCEntityFurniture furniture;
        /**
         * Ticks since start, checked against the 1200 limit.
         */
        private int ticks;
        /**
         * Cooldown counted in canUse calls; while above zero each call spends one and refuses.
         */
        private int rest;

        UseFurnitureGoal(MoCKitty kitty) {
            this.kitty = kitty;
            // Claims MOVE only, so no other goal that needs MOVE runs beside it.
            setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // The wait is 600 canUse calls, not a fixed span of game time.
            if (rest > 0) {
                rest--;
                return false;
            }
            // Not while riding something or carrying a rider.
            if (kitty.isPassenger() || kitty.isVehicle()) {
                return false;
            }
            // The nearest free one within eight blocks.
            furniture = kitty.level().getEntitiesOfClass(MoCEntityFurniture.class, kitty.getBoundingBox().inflate(8.0),
                    f -> !f.isVehicle()).stream().min(Comparator.comparingDouble(kitty::distanceToSqr)).orElse(null);
            // The chosen spot stays in the field for start, tick and stop; none nearby means the
            // goal does not start.
            return furniture != null;
        }

        /**
         * Keeps going while sitting in this furniture, or while still on foot with the furniture
         * empty; if another entity gets in first or the kitty mounts something else, the goal
         * ends.
         */
        @Override
        public boolean canContinueToUse() {
            // A minute (1200 ticks) from setting off, unless the spot is gone or taken first.
            return ticks < 1200 && furniture.isAlive()
                    && (kitty.getVehicle() == furniture || !kitty.isPassenger() && !furniture.isVehicle());
        }

        @Override
        public void start() {
            // Reset here because the same goal object is reused for every outing.
            ticks = 0;
            // The path is requested only here and never refreshed in tick.
            kitty.getNavigation().moveTo(furniture, 1.0);
        }

        @Override
        public void tick() {
            // Walking and sitting share the same 1200-tick budget.
            ticks++;
            // Gets in once within about a block and a half (2.25 = 1.5 squared).
            if (kitty.getVehicle() != furniture && kitty.distanceToSqr(furniture) < 2.25) {
                // Navigation is stopped before mounting.
                kitty.getNavigation().stop();
                // If startRiding refuses, the distance check simply repeats on the next tick.
                kitty.startRiding(furniture);
            }
        }

        @Override
        public void stop() {
            // Dismounts only from this goal's furniture, leaving any other vehicle alone.
            if (kitty.getVehicle() == furniture) {
                kitty.stopRiding();
            }
            furniture = null;
            // Half a minute before it looks for a spot again.
            rest = 600;
        }
    }
}
