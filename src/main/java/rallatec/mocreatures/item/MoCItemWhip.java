/*
 * Whip that orders owned pets and provokes big cats within a 12-block box around the player. Using
 * it on an owned pet toggles that pet's sitting. A ridden horse sprints instead. Using it on an
 * untamed big cat, or in the air, cracks the whip. A crack plays a sound, calls provokeWithWhip on
 * every big cat in range and costs one durability point. Every path acts only on the server, and
 * the client just returns the result.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.entity.passive.MoCBigCat;
import rallatec.mocreatures.entity.passive.MoCHorse;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MoCItemWhip extends Item {

    /** Radius (blocks) the crack reaches for ordering pets and provoking big cats. */
    private static final double RANGE = 12.0;

    public MoCItemWhip(Item.Properties properties) {
        // Each crack costs one point via hurtAndBreak, so a fresh whip lasts about 24 cracks. The
        // horse sprint costs nothing.
        super(properties.durability(24));
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (target instanceof MoCEntityTameableAnimal pet && pet.isTamed() && pet.isOwnedBy(player)) {
            if (!player.level().isClientSide()) {
                // A ridden horse takes the crack as a burst of speed rather than a sit order.
                if (pet instanceof MoCHorse horse && horse.isVehicle()) {
                    horse.startSprint();
                    return InteractionResult.SUCCESS;
                }
                pet.setSitting(!pet.isSitting());
                crack(player);
                stack.hurtAndBreak(1, player, slotFor(hand));
            }
            return InteractionResult.SUCCESS;
        }
        // Only untamed cats start a crack on direct use. crack itself still provokes every big cat
        // in range, tamed ones included.
        if (target instanceof MoCBigCat cat && !cat.isTamed()) {
            if (!player.level().isClientSide()) {
                crack(player);
                stack.hurtAndBreak(1, player, slotFor(hand));
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client claims success without touching entities, and the server does the real work.
        if (level.isClientSide()) {
            return InteractionResultHolder.success(stack);
        }
        AABB area = player.getBoundingBox().inflate(RANGE);
        List<MoCEntityTameableAnimal> pets = level.getEntitiesOfClass(MoCEntityTameableAnimal.class,
                area, pet -> pet.isTamed() && pet.isOwnedBy(player));
        List<MoCBigCat> wildCats = level.getEntitiesOfClass(MoCBigCat.class,
                area, cat -> !cat.isTamed());
        // With no owned pet and no wild cat nearby there is no crack, so no sound and no
        // durability loss.
        if (pets.isEmpty() && wildCats.isEmpty()) {
            return InteractionResultHolder.pass(stack);
        }
        // Order all owned pets in range to sit, or to stand up if most of them already sit.
        long sitting = pets.stream().filter(MoCEntityTameableAnimal::isSitting).count();
        // Example: 5 pets with 2 sitting gives 4 < 5, so all sit. With 3 sitting, 6 < 5 fails and
        // all stand. A tie, 2 of 4, gives 4 < 4, which is false, so all stand. With no pets, 0 < 0
        // is false and the loop does nothing.
        boolean sitDown = sitting * 2L < pets.size();
        for (MoCEntityTameableAnimal pet : pets) {
            pet.setSitting(sitDown);
        }
        crack(player);
        stack.hurtAndBreak(1, player, slotFor(hand));
        return InteractionResultHolder.success(stack);
    }

    /**
     * hurtAndBreak needs the equipment slot so that a worn-out whip is removed from the hand that
     * held it.
     */
    private static EquipmentSlot slotFor(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    /** Plays the crack sound and provokes every big cat in range. */
    private static void crack(Player player) {
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 0.7F, 1.6F);
        for (MoCBigCat cat : player.level().getEntitiesOfClass(MoCBigCat.class,
                player.getBoundingBox().inflate(RANGE))) {
            cat.provokeWithWhip(player);
        }
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getPlayer() == null) {
            return InteractionResult.PASS;
        }
        // Clicking a block acts like using the whip in the air. With no player there is no owner
        // to match, so it passes.
        return use(context.getLevel(), context.getPlayer(), context.getHand()).getResult();
    }
}
