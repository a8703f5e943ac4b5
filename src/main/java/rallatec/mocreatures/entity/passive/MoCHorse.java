/*
 * A tameable, rideable horse whose synced integer type chooses its texture, its kind (through the
 * amulet's Kind mapping), its voice, whether it flies and its chest size. Interaction tries the
 * chest, then saddle and riding, then apple taming, and only then the base class. Two synced tick
 * counters run on the server: a whip sprint that raises the ridden speed multiplier, and a vanish
 * countdown. The vanish countdown ends by saving the horse into a filled amulet for its owner and
 * removing it from the world. Type and vanish state persist in the save, read before the base
 * data.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.item.MoCItemHorseAmulet;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;
import rallatec.mocreatures.registry.MoCSounds;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * Tameable, rideable horse whose type picks its texture and kind: 1-5 plain coats, 21-22 ghosts, 26-28 skeletons,
 * 39-40 pegasi, 48-59 fairies, above 64 small breeds. Fliers and small breeds carry a chest.
 */
public class MoCHorse extends MoCEntityTameableAnimal {

    /**
     * The vanish counter counts from 1 up to this value before the horse turns into an amulet.
     */
    private static final int VANISH_TICKS = 50;
    /**
     * A whip sprint lasts 60 ticks, three seconds at the normal 20 ticks per second.
     */
    private static final int SPRINT_TICKS = 60;

    private static final EntityDataAccessor<Integer> DATA_TYPE = SynchedEntityData.defineId(MoCHorse.class, EntityDataSerializers.INT);
    /**
     * 0 means not vanishing; 1 to 50 counts the ticks of the vanish so far.
     */
    private static final EntityDataAccessor<Integer> DATA_VANISH = SynchedEntityData.defineId(MoCHorse.class, EntityDataSerializers.INT);
    /** Ticks of the whip's burst of speed left; synced because the rider's side moves the horse. */
    private static final EntityDataAccessor<Integer> DATA_SPRINT = SynchedEntityData.defineId(MoCHorse.class, EntityDataSerializers.INT);

    public MoCHorse(EntityType<? extends MoCHorse> type, Level level) {
        super(type, level);
        // Server-only roll; clients get the type through the synced value.
        if (!level.isClientSide()) setHorseType(rollHorseType());
    }

    protected int rollHorseType() {
        // Gives 1 to 5, the plain coats; it is protected so a subclass can roll a different range.
        return 1 + random.nextInt(5);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FLYING_SPEED, 1.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults to type 1 until the server's value syncs.
        builder.define(DATA_TYPE, 1);
        builder.define(DATA_VANISH, 0);
        builder.define(DATA_SPRINT, 0);
    }

    public int getHorseType() {
        return entityData.get(DATA_TYPE);
    }

    public void setHorseType(int type) {
        entityData.set(DATA_TYPE, type);
    }

    private MoCItemHorseAmulet.Kind kind() {
        // The kind is worked out again from the current type on every call, so changing the type
        // changes the kind at once.
        return MoCItemHorseAmulet.Kind.forHorseType(getHorseType());
    }

    public ResourceLocation getTextureLocation() {
        // The texture follows the number directly, e.g. type 39 uses textures/entity/horse39.png,
        // so each type needs its own file.
        return MoCreatures.id("textures/entity/horse" + getHorseType() + ".png");
    }

    public boolean isGhost() {
        return kind() == MoCItemHorseAmulet.Kind.GHOST;
    }

    public float ghostFloat() {
        // Swings from -1 to 1 and back about every 63 ticks (2π / 0.1), as an offset for the
        // ghost's hover.
        return Mth.sin(tickCount * 0.1F);
    }

    public void startSprint() {
        // Sets the counter to the full 60 again rather than adding, so whipping during a sprint
        // only restarts it.
        entityData.set(DATA_SPRINT, SPRINT_TICKS);
    }

    @Override
    protected double getMountedSpeedMultiplier() {
        // The burst adds half again to the ridden speed.
        return entityData.get(DATA_SPRINT) > 0 ? 3.0 : super.getMountedSpeedMultiplier();
    }

    public boolean isVanishing() {
        return entityData.get(DATA_VANISH) > 0;
    }

    public void startVanishing() {
        // Starting at 1 makes isVanishing true at once; tick then counts the rest.
        entityData.set(DATA_VANISH, 1);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public boolean isFlyer() {
        // Only pegasus and fairy kinds fly; ghosts do not.
        return kind() == MoCItemHorseAmulet.Kind.PEGASUS || kind() == MoCItemHorseAmulet.Kind.FAIRY;
    }

    @Override
    public int getMaxInventorySize() {
        // Fliers and small breeds (type above 64) get 18 slots; all other horses have none.
        return isFlyer() || getHorseType() > 64 ? 18 : 0;
    }

    @Override
    protected Item getSaddleItem() {
        return MoCItems.HORSE_SADDLE.get();
    }

    // Breeding food; apples only tame.
    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.PUMPKIN) || stack.is(Items.MUSHROOM_STEW) || stack.is(Items.CAKE)
                || stack.is(Items.GOLDEN_CARROT);
    }

    // Ghost and undead horses never breed.
    @Override
    public boolean canFallInLove() {
        // Checked before the base's own rule, so bone and ghost kinds never enter love mode, even
        // when fed.
        return !isGhost() && kind() != MoCItemHorseAmulet.Kind.BONE && super.canFallInLove();
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Each handler returns PASS when it does not act, so the first one that acts ends the
        // chain.
        InteractionResult result = handleChest(player, stack);
        if (result == InteractionResult.PASS) result = handleSaddleAndRide(player, stack);
        // Apples only tame an untamed horse that can be tamed; on a tamed horse they fall through
        // to the base class.
        if (result == InteractionResult.PASS && !isTamed() && canBeTamed()
                && (stack.is(Items.APPLE) || stack.is(Items.GOLDEN_APPLE))) {
            return tameWith(player, stack);
        }
        // The base class only sees the interaction if the chest and saddle handlers both passed.
        return result != InteractionResult.PASS ? result : super.mobInteract(player, hand);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.HORSE.get().create(level);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) return;
        int sprint = entityData.get(DATA_SPRINT);
        // Counted down on the server only; the synced value lets the rider's side apply the speed.
        if (sprint > 0) entityData.set(DATA_SPRINT, sprint - 1);
        int vanish = entityData.get(DATA_VANISH);
        if (vanish > 0) {
            // Navigation is stopped on every vanishing tick, so the horse stands still throughout.
            getNavigation().stop();
            if (vanish < VANISH_TICKS) {
                // From 1 the counter climbs to 50 over 49 ticks, and the next tick calls
                // vanishIntoAmulet.
                entityData.set(DATA_VANISH, vanish + 1);
            } else {
                vanishIntoAmulet();
            }
        }
    }

    /** The filled amulet goes to the owner if online, else drops; the horse leaves the owner's pet count. */
    private void vanishIntoAmulet() {
        // Saved as no longer vanishing, so the released horse stays; save also writes the id the amulet needs.
        entityData.set(DATA_VANISH, 0);
        CompoundTag horseTag = new CompoundTag();
        // If save refuses, the method ends here; the counter is already 0, so the horse stays in
        // the world and is no longer vanishing.
        if (!save(horseTag)) return;
        CompoundTag wrapper = new CompoundTag();
        wrapper.put("Captured", horseTag);
        // The amulet item is chosen by the horse's kind, and the captured horse data is stored in
        // its custom data under "Captured".
        ItemStack amulet = new ItemStack(MoCItems.horseAmulet(kind(), true).get());
        amulet.set(DataComponents.CUSTOM_DATA, CustomData.of(wrapper));
        ServerLevel level = (ServerLevel) level();
        UUID ownerId = getOwnerUUID();
        // The pet count drops before the amulet is placed, whichever way it is delivered.
        MoCPetData.get(level).removePet(ownerId);
        // Only an owner who is online on this server is found; a null owner id skips the lookup.
        ServerPlayer owner = ownerId == null ? null : level.getServer().getPlayerList().getPlayer(ownerId);
        // If there is no owner, or the owner's inventory cannot take it, the amulet drops at the
        // horse's position.
        if (owner == null || !owner.addItem(amulet)) spawnAtLocation(amulet);
        // The horse is discarded only once the amulet is in an inventory or in the world.
        discard();
    }

    private SoundEvent voice(Supplier<SoundEvent> plain, Supplier<SoundEvent> ghost, Supplier<SoundEvent> undead,
            Supplier<SoundEvent> small) {
        MoCItemHorseAmulet.Kind kind = kind();
        // Checked in order: ghost, then bone, then small breed (type above 64), else the plain
        // voice.
        return (kind == MoCItemHorseAmulet.Kind.GHOST ? ghost : kind == MoCItemHorseAmulet.Kind.BONE ? undead
                : getHorseType() > 64 ? small : plain).get();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return voice(MoCSounds.HORSE_AMBIENT, MoCSounds.HORSE_AMBIENT_GHOST, MoCSounds.HORSE_AMBIENT_UNDEAD,
                MoCSounds.DONKEY_AMBIENT);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return voice(MoCSounds.HORSE_HURT, MoCSounds.HORSE_HURT_GHOST, MoCSounds.HORSE_HURT_UNDEAD,
                MoCSounds.DONKEY_HURT);
    }

    @Override
    protected SoundEvent getDeathSound() {
        return voice(MoCSounds.HORSE_DEATH, MoCSounds.HORSE_DEATH_GHOST, MoCSounds.HORSE_DEATH_UNDEAD,
                MoCSounds.DONKEY_DEATH);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("HorseType", getHorseType());
        // Saved as 0 once vanishing ends, since vanishIntoAmulet clears it before saving.
        tag.putInt("Vanish", entityData.get(DATA_VANISH));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        // Read before the base, because the type decides the chest size the base loads items into.
        if (tag.contains("HorseType")) setHorseType(tag.getInt("HorseType"));
        // A missing key reads as 0, so the horse loads as not vanishing.
        entityData.set(DATA_VANISH, tag.getInt("Vanish"));
        super.readAdditionalSaveData(tag);
    }
}
