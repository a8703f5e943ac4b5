package rallatec.mocreatures.entity;

import rallatec.mocreatures.entity.item.MoCEntityKittyBed;
import rallatec.mocreatures.entity.item.MoCEntityLitterBox;
import rallatec.mocreatures.network.OpenPetNamePayload;
import rallatec.mocreatures.registry.MoCPetData;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Base class for the tameable creatures: ownership and the per-player pet cap,
 * saddling and riding, an optional chest inventory, and perching on the owner.
 */
public abstract class MoCEntityTameableAnimal extends MoCEntityAnimal implements IMoCTameable,
        PlayerRideableJumping, net.minecraft.world.entity.HasCustomInventoryScreen {

    /**
     * Flags are synched so the client can render tamed, saddled, chested and sitting states.
     */
    protected static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.defineId(MoCEntityTameableAnimal.class, EntityDataSerializers.BOOLEAN);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER =
            SynchedEntityData.defineId(MoCEntityTameableAnimal.class, EntityDataSerializers.OPTIONAL_UUID);
    protected static final EntityDataAccessor<Integer> DATA_PET_ID =
            SynchedEntityData.defineId(MoCEntityTameableAnimal.class, EntityDataSerializers.INT);
    protected static final EntityDataAccessor<Boolean> DATA_SADDLE =
            SynchedEntityData.defineId(MoCEntityTameableAnimal.class, EntityDataSerializers.BOOLEAN);
    protected static final EntityDataAccessor<Boolean> DATA_CHESTED =
            SynchedEntityData.defineId(MoCEntityTameableAnimal.class, EntityDataSerializers.BOOLEAN);
    protected static final EntityDataAccessor<Boolean> DATA_SITTING =
            SynchedEntityData.defineId(MoCEntityTameableAnimal.class, EntityDataSerializers.BOOLEAN);

    private float playerJumpPendingScale;

    /** Chest inventory, created lazily; null for species without an inventory. */
    private SimpleContainer inventory;

    protected MoCEntityTameableAnimal(EntityType<? extends MoCEntityTameableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_TAMED, false);
        builder.define(DATA_OWNER, Optional.empty());
        // -1 means no pet id has been assigned; reading a save without "PetId" keeps it.
        builder.define(DATA_PET_ID, -1);
        builder.define(DATA_SADDLE, false);
        builder.define(DATA_CHESTED, false);
        builder.define(DATA_SITTING, false);
    }

    // ---- sitting ----

    public boolean isSitting() {
        return this.entityData.get(DATA_SITTING);
    }

    public void setSitting(boolean sitting) {
        this.entityData.set(DATA_SITTING, sitting);
    }

    // ---- IMoCTameable ----

    @Override
    public boolean isTamed() {
        return this.entityData.get(DATA_TAMED);
    }

    @Override
    public void setTamed(boolean tamed) {
        this.entityData.set(DATA_TAMED, tamed);
    }

    @Override
    public UUID getOwnerUUID() {
        // Null when the pet has no owner.
        return this.entityData.get(DATA_OWNER).orElse(null);
    }

    @Override
    public void setOwnerUUID(UUID uuid) {
        this.entityData.set(DATA_OWNER, Optional.ofNullable(uuid));
    }

    @Override
    public boolean isOwnedBy(Player player) {
        UUID owner = getOwnerUUID();
        // An ownerless pet is owned by nobody, so this is false for every player.
        return owner != null && owner.equals(player.getUUID());
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        // A tamed pet never targets a player.
        if (!(target instanceof Player) || !isTamed()) {
            // A null target always passes, so clearing the target works even while tamed.
            super.setTarget(target);
        }
    }

    /**
     * Ignores damage from the entity's own rider, and from players other than
     * the owner unless they have operator permissions.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // hits from the rider are ignored
        Entity attacker = source.getEntity();
        // Without this, swings by the player riding the pet would damage its mount.
        if (attacker != null && isVehicle() && (attacker == getFirstPassenger())) return false;
        // an owned pet can only be hurt by its owner or an operator
        if (getOwnerUUID() != null && attacker instanceof Player p
                && !p.getUUID().equals(getOwnerUUID()) && !p.hasPermissions(Commands.LEVEL_GAMEMASTERS)) return false;
        // Non-player attackers, and every attacker of an ownerless pet, fall through to normal
        // damage.
        return super.hurt(source, amount);
    }

    @Override
    public int getMoCPetId() {
        return this.entityData.get(DATA_PET_ID);
    }

    @Override
    public void setMoCPetId(int id) {
        this.entityData.set(DATA_PET_ID, id);
    }

    @Override
    public void setPetName(String name) {
        this.setCustomName(Component.literal(name));
        this.setCustomNameVisible(true);
    }

    /**
     * Consumes one taming item (unless creative or at the pet cap) and tames.
     */
    protected InteractionResult tameWith(Player player, ItemStack stack) {
        // The item is kept at the cap, and in creative; tame() then reports the limit.
        if (!this.level().isClientSide && !atTameCap(player)) {
            if (!player.getAbilities().instabuild) stack.shrink(1);
        }
        return tame(player);
    }

    /** Whether the player has reached the per-player pet cap. */
    protected boolean atTameCap(Player player) {
        // Always false on the client, so the cap is enforced only server-side.
        return !this.level().isClientSide && this.level() instanceof ServerLevel sl
                && !MoCPetData.get(sl).canTameMore(player.getUUID());
    }

    /** Actually flips the flags, registers the pet in the SavedData cap
     *  registry, and asks the owning client to open the pet-name screen. */
    public InteractionResult tame(Player player) {
        if (!this.level().isClientSide) {
            // Still answers SUCCESS at the cap, so the interaction is consumed rather than passed
            // on.
            if (atTameCap(player)) {
                player.displayClientMessage(
                        Component.translatable("entity.mocreatures.tame.limit", MoCPetData.MAX_TAMED), true);
                return InteractionResult.SUCCESS;
            }
            if (this.level() instanceof ServerLevel sl) {
                // The cap count rises before the flags flip; die() lowers it again for tamed pets
                // with an owner.
                MoCPetData.get(sl).addPet(player.getUUID());
            }
            setTamed(true);
            setOwnerUUID(player.getUUID());
            // Keeps a tamed pet from despawning.
            setPersistenceRequired();
            this.level().broadcastEntityEvent(this, EntityEvent.IN_LOVE_HEARTS);
            if (player instanceof ServerPlayer sp) {
                // Only a server player can receive the payload; the client then opens the naming
                // screen.
                PacketDistributor.sendToPlayer(sp, new OpenPetNamePayload(this.getId()));
            }
        }
        return InteractionResult.SUCCESS;
    }

    /** Default taming items: a book or a name tag. */
    protected boolean isTamingItem(ItemStack stack) {
        return stack.is(Items.BOOK)
                || stack.is(Items.NAME_TAG);
    }

    /**
     * Secondary gate after the taming item check passes.
     * Default is permissive.
     */
    public boolean readyToTame(Player player, ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Taming with a trigger item
        if (!this.isTamed() && this.canBeTamed() && this.isTamingItem(stack)
                && this.readyToTame(player, stack)) {
            // Returns SUCCESS on both sides, so the client does not try other interactions. Bait is
            // food and is eaten; the book and name tag are kept.
            return this.isFood(stack) ? this.tameWith(player, stack) : this.tame(player);
        }
        // Owner feeds a hurt pet to heal it
        if (this.isTamed() && this.isOwnedBy(player) && this.isFood(stack)
                && this.getHealth() < this.getMaxHealth()) {
            if (!this.level().isClientSide) {
                this.heal(4.0F);
                if (!player.getAbilities().instabuild) stack.shrink(1);
                this.level().broadcastEntityEvent(this, EntityEvent.IN_LOVE_HEARTS);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }
        return super.mobInteract(player, hand);
    }

    // ---- rideable trait ----

    /** Whether a saddled, owned entity can be ridden. */
    public boolean rideableEntity() {
        return false;
    }

    public boolean isFlyer() {
        return false;
    }

    /** Lowest age a player may mount this entity at (80% of maxAge). */
    public int getRidingMinAge() {
        // Truncates; for example, a max age of 100 gives a riding age of 80.
        return (int) (getMaxMoCAge() * 0.8F);
    }

    /** Mounted-player speed multiplier. */
    protected double getMountedSpeedMultiplier() {
        return 2.0;
    }

    /** The saddle item a player must hold to saddle this entity. */
    protected net.minecraft.world.item.Item getSaddleItem() {
        return Items.SADDLE;
    }

    /** Whether the held stack may saddle this entity. Default: exact saddle item. */
    protected boolean isSaddleItem(ItemStack stack) {
        return stack.is(getSaddleItem());
    }

    /** Hook for subclasses to gate saddling. */
    protected boolean canBeSaddled() {
        return true;
    }

    public boolean isSaddled() {
        return this.entityData.get(DATA_SADDLE);
    }

    public void setSaddled(boolean saddled) {
        this.entityData.set(DATA_SADDLE, saddled);
    }

    // ---- ride steering ----

    /** A saddled rideable is steered by its player rider. */
    @Override
    @Nullable
    public LivingEntity getControllingPassenger() {
        return (isSaddled() && rideableEntity() && getFirstPassenger() instanceof Player p) ? p
                : super.getControllingPassenger();
    }

    protected Vec3 getRiddenInput(Player controller, Vec3 input) {
        // Strafing runs at half speed.
        float strafe = controller.xxa * 0.5F;
        float fwd = controller.zza;
        // Backward input is quartered, for example -1 becomes -0.25; zero stays zero.
        if (fwd <= 0.0F) fwd *= 0.25F; // backward movement is slowed
        return new Vec3(strafe, 0, fwd);
    }

    protected float getRiddenSpeed(Player controller) {
        // For example, a movement speed of 0.25 with the default multiplier gives 0.5.
        return (float) (getAttributeValue(Attributes.MOVEMENT_SPEED) * getMountedSpeedMultiplier());
    }

    @Override
    protected void tickRidden(Player controller, Vec3 input) {
        super.tickRidden(controller, input);
        setRot(controller.getYRot(), controller.getXRot() * 0.5F); // half the rider's pitch
        // Body, head and previous yaw are all snapped to the new yaw so the mount turns with the
        // rider without lagging.
        float yaw = getYRot();
        this.yHeadRot = yaw;
        this.yBodyRot = yaw;
        this.yRotO = yaw;
        // land-jump gating (flyers consume jumps as ascent in travel())
        this.getNavigation().stop();
        // Only a grounded, non-rising land mount jumps; the upward-velocity check stops repeated
        // launches.
        if (this.playerJumpPendingScale > 0.0F && !isFlyer() && this.onGround()
                && getDeltaMovement().y <= 1e-5) {
            Vec3 v = getDeltaMovement();
            this.setDeltaMovement(v.x, getMountedJumpStrength(playerJumpPendingScale), v.z);
            this.hasImpulse = true;
        }
        // Cleared every tick, so a charge released while airborne is discarded.
        this.playerJumpPendingScale = 0.0F;
    }

    /** Vertical launch speed of a grounded mounted jump for the given charge scale. */
    protected double getMountedJumpStrength(float charge) {
        // For example, a full charge of 1.0 launches at 0.5.
        return 0.5 * charge;
    }

    // ---- perching on a player ----

    /** True while perched on a player. */
    public boolean isPerchedOnPlayer() {
        return canRidePlayer() && this.isPassenger() && this.getVehicle() instanceof Player;
    }

    /** No self-movement while perched; mounted flyers get player-controlled flight. */
    @Override
    public void travel(Vec3 input) {
        if (isPerchedOnPlayer()) {
            this.setDeltaMovement(Vec3.ZERO);
            return;
        }
        // Flyer flight travel: player-controlled ascent/glide/dive with hover.
        if (this.isAlive() && isFlyer() && this.isVehicle()
                && this.getControllingPassenger() instanceof Player rider) {
            // Forward flies along the rider's look at half flying speed. Backward flies opposite
            // it at a quarter. The magnitude of the input does not matter.
            float fwd = (float) input.z;
            Vec3 desired = Vec3.ZERO;
            if (fwd != 0.0F) {
                double speed = getAttributeValue(Attributes.FLYING_SPEED) * 0.5;
                desired = rider.getLookAngle().scale(fwd > 0.0F ? speed : -speed * 0.5);
            }
            // Each tick keeps 85% of current motion and blends in 15% of the desired one; from
            // rest, the first tick moves 0.15 of the desired velocity.
            Vec3 motion = getDeltaMovement().scale(0.85).add(desired.scale(0.15));
            if (flyerAscendTicks > 0) {
                flyerAscendTicks--;
                // Ascent adds 0.15 per tick up to 0.5; from zero that gives 0.15, 0.3, 0.45, then
                // 0.5.
                motion = new Vec3(motion.x, Math.min(motion.y + 0.15, 0.5), motion.z);
            } else if (fwd == 0.0F && !this.onGround()) {
                // The sink applies only with no forward input and while airborne. Forward flight
                // follows the look direction alone.
                motion = motion.add(0.0, -0.02, 0.0); // gentle powered glide
            }
            this.setDeltaMovement(motion);
            this.move(MoverType.SELF, getDeltaMovement());
            this.calculateEntityAnimation(false);
            return;
        }
        super.travel(input);
    }

    /**
     * Flyers take no fall damage; a mount carrying a passenger takes it at half the multiplier.
     */
    @Override
    public boolean causeFallDamage(float fallDistance, float damageMultiplier, DamageSource source) {
        if (isFlyer()) {
            return false;
        }
        // For example, a multiplier of 1.0 becomes 0.5 while carrying a rider.
        float damage = isVehicle() ? damageMultiplier * 0.5F : damageMultiplier;
        return super.causeFallDamage(fallDistance, damage, source);
    }

    /** Player riders of a saddled entity sit at three quarters of its height. */
    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, net.minecraft.world.entity.EntityDimensions dims, float scale) {
        if (passenger instanceof Player && isSaddled()) {
            // For example, a height of 2.0 at scale 1 seats the rider 1.5 above the feet.
            return new Vec3(0.0, dims.height() * 0.75, 0.0).scale(scale);
        }
        return super.getPassengerAttachmentPoint(passenger, dims, scale);
    }

    // ---- PlayerRideableJumping ----

    public void onPlayerJump(int jumpAmount) {
        if (isSaddled()) {
            if (isFlyer()) {
                // jump = ascent. 10 base + 1 tick per 10 points of charge; the cursor
                // counts down in travel() where the lerp and the +0.15/step rate apply.
                flyerAscendTicks = 10 + Math.max(jumpAmount, 0) / 10;
            } else {
                int amount = Math.max(jumpAmount, 0);
                // The scale runs from 0.4 at no charge through 0.6 at 45 up to just under 0.8 at
                // 89, then jumps to 1.0 from 90.
                this.playerJumpPendingScale = (amount >= 90) ? 1F : (0.4F + 0.4F * amount / 90F);
            }
        }
    }

    public boolean canJump() {
        // Only saddled entities accept a jump charge.
        return isSaddled();
    }

    /** Flyer charge cursor — ticks of pending ascent. Only meaningful when
     *  isFlyer(); harmless zeros everywhere else. */
    private int flyerAscendTicks;

    public void handleStartJump(int jumpAmount) {
        if (isFlyer()) {
            // Same formula as onPlayerJump, so whichever runs last sets the ascent.
            flyerAscendTicks = 10 + Math.max(jumpAmount, 0) / 10;
        }
        // grounded passengers keep the onPlayerJump charge path in tickRidden
    }

    public void handleStopJump() {
        // flyerAscendTicks drains to zero in travel()
    }

    protected InteractionResult handleSaddleAndRide(Player player, ItemStack stack) {
        // Only the owner of a tamed, rideable entity gets past here; others PASS to the next
        // handler.
        if (!this.rideableEntity() || !this.isTamed() || !this.isOwnedBy(player)) {
            return InteractionResult.PASS;
        }
        if (!this.isSaddled() && this.canBeSaddled() && this.isSaddleItem(stack)) {
            if (!this.level().isClientSide) {
                this.setSaddled(true);
                if (!player.getAbilities().instabuild) stack.shrink(1);
                this.playSound(SoundEvents.HORSE_SADDLE, 1.0F, 1.0F);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }
        // Mounting needs an empty hand and no current passenger.
        if (this.isSaddled() && stack.isEmpty() && !this.isVehicle()) {
            // PASS, not FAIL, so a too-young mount lets other interactions run.
            if (this.getMoCAge() < this.getRidingMinAge()) return InteractionResult.PASS;
            if (!this.level().isClientSide) {
                this.getNavigation().stop();
                this.setSitting(false);
                // The rider is turned to the mount's facing only if mounting succeeded.
                if (player.startRiding(this)) {
                    player.setYRot(this.getYRot());
                    player.setXRot(this.getXRot());
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }
        return InteractionResult.PASS;
    }

    // ---- chest inventory ----

    /** Override to a positive slot count for species that carry chests. */
    public int getMaxInventorySize() {
        return 0;
    }

    public boolean isChestable() {
        // Species without an inventory can never take a chest.
        return getMaxInventorySize() > 0;
    }

    /** Chest-carrying trait is synched so the client renders the chest. */
    public boolean isChested() {
        return this.entityData.get(DATA_CHESTED);
    }

    public void setChested(boolean chested) {
        this.entityData.set(DATA_CHESTED, chested);
    }

    public SimpleContainer getInventory() {
        // Stays null while the size is 0. Callers must handle null.
        if (this.inventory == null && getMaxInventorySize() > 0) {
            this.inventory = new SimpleContainer(getMaxInventorySize());
        }
        return this.inventory;
    }

    /** Attaches a chest, or opens the chest inventory when the owner sneaks. */
    protected InteractionResult handleChest(Player player, ItemStack stack) {
        if (!this.isChestable() || !this.isTamed() || !this.isOwnedBy(player)) {
            return InteractionResult.PASS;
        }
        // The chest check comes first, so sneaking with a chest on an unchested pet attaches it
        // rather than opening anything.
        if (!this.isChested() && stack.is(Items.CHEST)) {
            if (!this.level().isClientSide) {
                this.setChested(true);
                this.getInventory(); // lazy-create
                if (!player.getAbilities().instabuild) stack.shrink(1);
                this.playSound(SoundEvents.MULE_CHEST, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }
        if (this.isChested() && player.isShiftKeyDown()) {
            if (!this.level().isClientSide) this.openMoCInventory(player);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /** The inventory key opens the chest for the owner. */
    public void openCustomInventoryScreen(Player player) {
        if (!this.level().isClientSide && isChested() && this.isTamed() && this.isOwnedBy(player)) {
            openMoCInventory(player);
        }
    }

    /** Opens the chest GUI; the row count is sent to the client menu. */
    protected void openMoCInventory(Player player) {
        SimpleContainer inv = getInventory();
        if (inv == null || !(player instanceof ServerPlayer)) return;
        // The menu is sized in rows of nine, for example 27 slots give 3; other sizes truncate.
        int rows = getMaxInventorySize() / 9;
        player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                (id, playerInv, p) -> new rallatec.mocreatures.client.gui.MoCAnimalChestMenu(
                        id, playerInv, inv),
                getDisplayName()), buf -> buf.writeByte(rows));
    }

    /** Owner with an empty hand perches the pet on themselves, or takes it down again. */
    protected InteractionResult handlePerch(Player player, ItemStack stack) {
        // Needs an empty hand, so held items reach the other handlers.
        if (!this.canRidePlayer() || !this.isTamed() || !this.isOwnedBy(player) || !stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        if (!this.level().isClientSide) {
            // Any vehicle counts, so this also lifts the pet off a bed or litter box.
            if (this.isPassenger()) {
                this.stopRiding();
            } else {
                this.getNavigation().stop();
                // Forced, so the mount is attempted even where riding a player would normally be
                // refused.
                this.startRiding(player, true);
                if (player instanceof ServerPlayer sp) {
                    // Resends the player's passenger list so their own client shows the perched
                    // pet.
                    sp.connection.send(new ClientboundSetPassengersPacket(sp));
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    // ---- riding cleanup ----

    @Override
    public void stopRiding() {
        // Captured before super.stopRiding() clears the vehicle.
        Entity vehicle = this.getVehicle();
        super.stopRiding();
        if (!this.level().isClientSide && vehicle instanceof ServerPlayer sp) {
            // resync the former vehicle's passenger list on its client
            sp.connection.send(new ClientboundSetPassengersPacket(sp));
        }
    }

    /**
     * While perched on a player, the attachment is measured from just above the
     * player's eyes so the pet sits on the player's head.
     */
    @Override
    public Vec3 getVehicleAttachmentPoint(Entity vehicle) {
        if (canRidePlayer() && vehicle instanceof Player) {
            Vec3 riding = vehicle.getPassengerRidingPosition(this);
            // Measured from 0.05 above the player's eyes.
            Vec3 eye = new Vec3(vehicle.getX(), vehicle.getEyeY() + 0.05, vehicle.getZ());
            return riding.subtract(eye);
        }
        return super.getVehicleAttachmentPoint(vehicle);
    }

    @Override
    public void tick() {
        super.tick();
        if (canRidePlayer()) {
            // a perched pet has no gravity or movement of its own
            boolean perched = this.isPassenger() && this.getVehicle() instanceof Player;
            if (perched) {
                // Only sets the flag when it changes, avoiding redundant data updates.
                if (!this.isNoGravity()) this.setNoGravity(true);
                this.setDeltaMovement(Vec3.ZERO);
                this.getNavigation().stop();
                // lock rotation to the player it is perched on
                Player owner = (Player) this.getVehicle();
                this.setYRot(owner.yBodyRot);
                this.yRotO = owner.yBodyRot;
                this.setYBodyRot(owner.yBodyRot);
                this.setYHeadRot(owner.yHeadRot);
            } else if (this.isNoGravity()) {
                this.setNoGravity(false); // dismount restores gravity
            }
        }
        if (!this.level().isClientSide && this.isPassenger() && canRidePlayer()) {
            // leave the player when they crouch or die; leave any vehicle other than
            // a kitty bed or litter box
            if (this.getVehicle() instanceof Player rider) {
                // Crouching or dying drops the pet off the player.
                if (rider.isShiftKeyDown() || !rider.isAlive()) this.stopRiding();
            } else if (!(this.getVehicle() instanceof MoCEntityKittyBed)
                    && !(this.getVehicle() instanceof MoCEntityLitterBox)) {
                this.stopRiding();
            }
        }
        // a sitting pet never wanders
        if (!this.level().isClientSide && isSitting() && !isVehicle() && !this.isPassenger()) {
            this.getNavigation().stop();
        }
    }

    /** Perched = not pushable; base rule for every other state. */
    @Override
    public boolean isPushable() {
        return !isPerchedOnPlayer() && super.isPushable();
    }

    // ---- persistence ----

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Tamed", isTamed());
        UUID owner = getOwnerUUID();
        // Omitted when there is no owner; on load a missing tag leaves the owner unchanged.
        if (owner != null) tag.putUUID("Owner", owner);
        tag.putInt("PetId", getMoCPetId());
        tag.putBoolean("Saddle", isSaddled());
        tag.putBoolean("Chested", isChested());
        tag.putBoolean("Sitting", isSitting());
        // getInventory() creates the container for any species with slots, so their contents are
        // saved even when unchested.
        net.minecraft.world.Container inv = getInventory();
        if (inv != null) {
            net.minecraft.core.NonNullList<ItemStack> items = net.minecraft.core.NonNullList
                    .withSize(inv.getContainerSize(), ItemStack.EMPTY);
            for (int i = 0; i < items.size(); i++) items.set(i, inv.getItem(i));
            CompoundTag invTag = new CompoundTag();
            net.minecraft.world.ContainerHelper.saveAllItems(
                    invTag, items, this.registryAccess());
            tag.put("Items", invTag);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setTamed(tag.getBoolean("Tamed"));
        if (tag.hasUUID("Owner")) setOwnerUUID(tag.getUUID("Owner"));
        if (tag.contains("PetId")) setMoCPetId(tag.getInt("PetId"));
        setSaddled(tag.getBoolean("Saddle"));
        setChested(tag.getBoolean("Chested"));
        setSitting(tag.getBoolean("Sitting"));
        // Saved items are ignored for species without an inventory.
        if (tag.contains("Items") && getMaxInventorySize() > 0) {
            net.minecraft.world.Container inv = getInventory();
            net.minecraft.core.NonNullList<ItemStack> items = net.minecraft.core.NonNullList
                    .withSize(inv.getContainerSize(), ItemStack.EMPTY);
            net.minecraft.world.ContainerHelper.loadAllItems(
                    tag.getCompound("Items"), items, this.registryAccess());
            // Copies into the existing container so references to it stay valid.
            for (int i = 0; i < items.size(); i++) inv.setItem(i, items.get(i));
        }
    }

    /** Unregister the pet from its owner's cap on death. */
    @Override
    public void die(DamageSource cause) {
        // Checked before super.die(), which marks the entity dead, so a repeated call does not
        // lower the owner's count twice.
        if (!this.dead && !this.level().isClientSide && this.isTamed()
                && getOwnerUUID() != null && this.level() instanceof ServerLevel sl) {
            MoCPetData.get(sl).removePet(getOwnerUUID());
        }
        super.die(cause);
    }

    protected int getWildEggDropType() {
        return -1;
    }

    /** percent chance (0-100) a wild kill drops an egg */
    protected int getWildEggDropChance() {
        return 100;
    }

    protected int rollWildEggDropCount() {
        return 1;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        int eggType = getWildEggDropType();
        // A type of -1 means no egg. Tamed pets never drop one. A chance of 100 always passes
        // because nextInt(100) is at most 99.
        if (eggType >= 0 && !isTamed() && this.random.nextInt(100) < getWildEggDropChance()) {
            // Base count plus the killer's looting bonus.
            int count = MoCLooting.increaseCount(
                    level, this, source, this.random, rollWildEggDropCount());
            for (int i = 0; i < count; i++) {
                this.spawnAtLocation(rallatec.mocreatures.item.MoCItemEgg.of(eggType));
            }
        }
    }

    @Override
    protected void dropEquipment() {
        super.dropEquipment();
        // The saddle and chest items are returned along with the contents.
        if (isSaddled()) this.spawnAtLocation(getSaddleItem());
        net.minecraft.world.Container inv = getInventory();
        if (isChested()) this.spawnAtLocation(Items.CHEST);
        // Contents drop whenever the container exists, chested or not.
        if (inv != null) {
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack stack = inv.getItem(i);
                if (!stack.isEmpty()) this.spawnAtLocation(stack);
            }
            // Cleared so the same stacks cannot drop again.
            inv.clearContent();
        }
    }
}
