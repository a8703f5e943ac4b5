/*
 * Base for tameable creatures with a numbered look, holding the variant as the animal and monster
 * bases do, plus a trust count for kinds that are tamed by feeding. mobInteract tries feeding
 * first, then passes the click down a chain of chest, saddle and riding, and perching handlers,
 * and falls back to the parent only when all of them pass. The variant and the trust both go into
 * the save.
 */
package rallatec.mocreatures.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A tameable animal drawn in one of a few variants, numbered from 1. The variant is synced for the renderer and
 * saved as "Variant".
 */
public abstract class MoCVariantTameable extends MoCEntityTameableAnimal implements MoCVariantMob {

    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.defineId(MoCVariantTameable.class, EntityDataSerializers.INT);

    /** Won with food while wild, by the kinds that are tamed by trust alone. */
    private int trust;

    /** variants is how many the creature's renderer draws; a new animal takes one of them at random. */
    protected MoCVariantTameable(EntityType<? extends MoCVariantTameable> type, Level level, int variants) {
        // super runs first so DATA_VARIANT exists before the roll writes it; variants 4 gives 1 to
        // 4.
        super(type, level);
        // Rolled on the server only; clients wait for the synced value, and a load overwrites it.
        if (!level.isClientSide()) setVariant(1 + random.nextInt(variants));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_VARIANT, 1);
    }

    public int getVariant() {
        return this.entityData.get(DATA_VARIANT);
    }

    @Override
    public void setVariant(int variant) {
        this.entityData.set(DATA_VARIANT, variant);
    }

    /** The trust the stack wins a kind that is tamed by trust alone; 0 where food does not tame. */
    protected int trustFrom(ItemStack stack) {
        // With this default the feeding branch of mobInteract never runs.
        return 0;
    }

    /** The trust at which such a kind is tamed. */
    protected int trustToTame() {
        // With both defaults trust starts at 0, which already meets 0, so readyToTame holds from
        // the start.
        return 0;
    }

    // A kind tamed by trust alone makes the medallion and book wait for it too.
    @Override
    public boolean readyToTame(Player player, ItemStack stack) {
        return trust >= trustToTame();
    }

    /**
     * The owner's chest, then saddle and riding, then perching. Each handler passes unless the creature has its
     * trait (slots, rideableEntity, canRidePlayer), so one chain serves every kind.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only wild creatures are fed for trust, and only with a stack worth more than 0;
        // trustFrom is asked twice, so it must give the same answer both times.
        if (!isTamed() && trustFrom(stack) > 0) {
            // Trust, the used item and taming change only on the server; the client just reports
            // the result.
            if (!level().isClientSide()) {
                trust += trustFrom(stack);
                usePlayerItem(player, hand, stack);
                // With trustFrom 2 and trustToTame 6, the third feeding brings trust to 6 and
                // tames.
                if (readyToTame(player, stack)) tame(player);
            }
            // Success on both sides ends the click here, so no handler below sees the food.
            return InteractionResult.sidedSuccess(level().isClientSide());
        }
        // Each handler returns PASS when it does not apply, so the first one that acts ends the
        // chain.
        InteractionResult result = handleChest(player, stack);
        if (result == InteractionResult.PASS) result = handleSaddleAndRide(player, stack);
        if (result == InteractionResult.PASS) result = handlePerch(player, stack);
        return result != InteractionResult.PASS ? result : super.mobInteract(player, hand);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Variant", getVariant());
        tag.putInt("Trust", trust);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Without the key, the variant rolled at creation stays.
        if (tag.contains("Variant")) setVariant(tag.getInt("Variant"));
        // A save without "Trust" reads as 0, starting the count over.
        trust = tag.getInt("Trust");
    }
}
