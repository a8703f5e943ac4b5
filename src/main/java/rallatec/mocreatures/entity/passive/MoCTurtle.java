/*
 * Defines a tameable turtle mob that hides in its shell when a player other than its owner comes
 * close. A server-side hide goal writes the synced hiding flag. Every tick, on both sides, that
 * flag is eased into a 0-to-1 hide amount, and the flag also turns the ambient hiss on or off. A
 * custom name matching one of four names gives a nonzero mask, and on death that mask picks one
 * extra weapon item to drop.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCSounds;

import java.util.EnumSet;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredItem;

public class MoCTurtle extends MoCEntityTameableAnimal {

    /**
     * Synced to clients so both sides read the same hiding state, and `hideAmount` can be eased
     * locally from it.
     */
    private static final EntityDataAccessor<Boolean> DATA_HIDING = SynchedEntityData.defineId(MoCTurtle.class, EntityDataSerializers.BOOLEAN);

    /**
     * Eased value between 0 (fully out) and 1 (fully hidden), recomputed in `tick` and never saved
     * or synced.
     */
    private float hideAmount;

    public MoCTurtle(EntityType<? extends MoCTurtle> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.15D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_HIDING, false);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Priority 1 lets hiding take over from panic, breeding, tempting and wandering. Its MOVE,
        // JUMP and LOOK flags keep those lower goals from running while it is active.
        goalSelector.addGoal(1, new TurtleHideGoal(this));
        goalSelector.addGoal(2, new PanicGoal(this, 1.4D));
        goalSelector.addGoal(3, new BreedGoal(this, 1.0D));
        goalSelector.addGoal(4, new TemptGoal(this, 1.1D, Ingredient.of(Items.SUGAR, Items.MELON_SLICE), false));
        goalSelector.addGoal(5, new FollowParentGoal(this, 1.1D));
        goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
    }

    public boolean isHiding() {
        return entityData.get(DATA_HIDING);
    }

    public void setHiding(boolean hiding) {
        entityData.set(DATA_HIDING, hiding);
    }

    public float getHideAmount() {
        return hideAmount;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.SUGAR) || stack.is(Items.MELON_SLICE);
    }

    @Override
    public boolean canRidePlayer() {
        return true;
    }

    @Override
    public void tick() {
        float target = isHiding() ? 1.0F : 0.0F;
        // Eases toward the target: each tick closes 30% of the gap to the target, so from 0 it
        // reads 0.3, 0.51, 0.657 and approaches 1 without reaching it.
        hideAmount += (target - hideAmount) * 0.3F;
        // Keeps the value within 0 to 1 before the base tick runs.
        hideAmount = Mth.clamp(hideAmount, 0.0F, 1.0F);
        super.tick();
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Checked first, so an untamed turtle given a melon slice or sugar cane is handled only by
        // `tameWith`, and perching and the base behaviour are skipped.
        if (!isTamed() && (stack.is(Items.MELON_SLICE) || stack.is(Items.SUGAR_CANE))) {
            return tameWith(player, stack);
        }

        // The owner tapping with an empty hand clears the flag. The flag stays clear until the
        // hide goal sets it again when it starts.
        if (isTamed() && isOwnedBy(player) && stack.isEmpty() && !isPassenger()) {
            setHiding(false);
        }

        InteractionResult perch = handlePerch(player, stack);
        // Any result other than PASS means perching handled the click and ends the interaction
        // here.
        if (perch != InteractionResult.PASS) {
            return perch;
        }

        return super.mobInteract(player, hand);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return new MoCTurtle(MoCEntities.TURTLE.get(), level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // A null sound means the turtle is silent unless it is hiding.
        return isHiding() ? MoCSounds.TURTLE_HISSING.get() : null;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.TURTLE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.TURTLE_DEATH.get();
    }
    
    /**
     * Returns the TMNT-specific weapon mask for the TMNT variants.
     */
    public int getTmntMask() {
        // The name is lowercased before matching. For example "Raphael" becomes "raphael" and
        // gives 4, while no name or any other name gives 0.
        Component name = getCustomName();
        if (name == null) {
            return 0;
        }
        return switch (name.getString().toLowerCase(Locale.ROOT)) {
            case "leonardo" -> 1;
            case "donatello" -> 2;
            case "michelangelo", "michaelangelo" -> 3;
            case "raphael", "rafael" -> 4;
            default -> 0;
        };
    }
    
    /**
     * Returns true if this Turtle is a Teenage Mutant Ninja Turtle.
     */
    public boolean isTmnt() {
        return getTmntMask() != 0;
    }
    
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        
        // Mask values 1 to 4 each map to one weapon. Mask 0 gives null, so only the base loot
        // drops.
        DeferredItem<Item> weapon = switch (this.getTmntMask()) {
            case 1 -> MoCItems.KATANA;
            case 2 -> MoCItems.BO;
            case 3 -> MoCItems.NUNCHAKU;
            case 4 -> MoCItems.SAI;
            default -> null;
        };
        
        if (weapon != null) {
            this.spawnAtLocation(weapon.get());
        }
    }

    /**
     * Makes the turtle stop moving and set the hiding flag while a nearby player who is not its
     * owner stays within range.
     */
    private static class TurtleHideGoal extends Goal {

        private final MoCTurtle turtle;
        private Player threat;

        TurtleHideGoal(MoCTurtle turtle) {
            this.turtle = turtle;
            setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Never hides while riding something, while in water, or while carrying a rider.
            if (turtle.isPassenger() || turtle.isInWater() || turtle.isVehicle()) {
                return false;
            }
            // Searches within 4 blocks, then requires the player to be within 3 blocks (9 is 3
            // squared) to start.
            Player nearest = turtle.level().getNearestPlayer(turtle, 4.0D);
            if (nearest == null || nearest.isSpectator()) {
                return false;
            }
            // A tamed turtle does not hide from its own owner. An untamed one hides from any
            // non-spectator player.
            if (turtle.isTamed() && turtle.isOwnedBy(nearest)) {
                return false;
            }
            threat = nearest;
            return turtle.distanceToSqr(threat) < 9.0D;
        }

        @Override
        public boolean canContinueToUse() {
            // Keeps hiding until the player passes 4.5 blocks (20.25 is 4.5 squared). This is
            // farther than the 3-block start distance, so a player near the edge does not make the
            // goal switch on and off.
            return threat != null && threat.isAlive() && !turtle.isPassenger() && turtle.distanceToSqr(threat) < 20.25D;
        }

        @Override
        public void start() {
            turtle.getNavigation().stop();
            turtle.setHiding(true);
        }

        @Override
        public void tick() {
            // Navigation is stopped every tick so the turtle stays still even if something else
            // sets a path.
            turtle.getNavigation().stop();
        }

        @Override
        public void stop() {
            // Clearing the threat means a later `canContinueToUse` fails until `canUse` finds a
            // new player.
            turtle.setHiding(false);
            threat = null;
        }
    }
}
