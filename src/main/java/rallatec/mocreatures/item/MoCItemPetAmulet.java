/*
 * Stores a whole creature in an amulet and releases it again. An empty amulet saves the target's
 * full NBT under "Captured" in a new filled amulet, takes the pet off its owner's count in
 * MoCPetData, removes the entity and spends itself. A filled amulet rebuilds the entity from that
 * tag in front of the player, counts it for its owner again and gives back an empty amulet. The
 * aquatic flag selects both the capture rule and which amulet items are made.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.IMoCTameable;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MoCItemPetAmulet extends Item {

    /**
     * Chooses the rule in canCapture and the item pair from MoCItems, so an aquatic amulet always
     * hands back aquatic amulets.
     */
    private final boolean aquatic;
    private final boolean full;

    public MoCItemPetAmulet(boolean aquatic, boolean full, Properties properties) {
        // filled amulets hold a single entity and don't stack
        super(properties.stacksTo(full ? 1 : 16));
        this.aquatic = aquatic;
        this.full = full;
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (full) return InteractionResult.PASS;
        Level level = player.level();
        // The client reports success before canCapture runs; every check and change happens on the
        // server.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        if (!canCapture(player, target)) return InteractionResult.PASS;

        // save the full entity NBT
        CompoundTag entityTag = new CompoundTag();
        // When save returns false nothing has changed yet, so the target stays in the world and
        // the amulet is not spent.
        if (!target.save(entityTag)) return InteractionResult.PASS;

        // unregister the pet from the tame cap before the entity is gone
        if (target instanceof IMoCTameable tameable && level instanceof ServerLevel serverLevel && tameable.getOwnerUUID() != null) {
            // Aquatic captures that are not IMoCTameable, or have no owner, skip this step and
            // change no count.
            MoCPetData.get(serverLevel).removePet(tameable.getOwnerUUID());
        }

        ItemStack filled = new ItemStack(MoCItems.fullAmulet(aquatic).get());
        CompoundTag wrapper = new CompoundTag();
        wrapper.put("Captured", entityTag);
        // The "Captured" key is what use looks for on release.
        filled.set(DataComponents.CUSTOM_DATA, CustomData.of(wrapper));

        // The entity is removed only after its data is in the filled amulet, so a failed save
        // above leaves the creature in the world.
        target.discard();
        // Stored before the empty amulet is spent, so it never takes the slot the game then clears.
        if (!player.addItem(filled)) {
            player.drop(filled, false);
        }
        stack.shrink(1);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
            SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.6F, 1.4F);
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!full) return InteractionResultHolder.pass(stack);
        if (level.isClientSide()) return InteractionResultHolder.success(stack);

        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return InteractionResultHolder.pass(stack);
        CompoundTag tag = data.copyTag();
        // No custom data, or no "Captured" entry, passes and keeps the amulet.
        if (!tag.contains("Captured")) return InteractionResultHolder.pass(stack);

        // recreate the entity from its saved NBT
        Optional<Entity> created = EntityType.create(tag.getCompound("Captured"), level);
        if (created.isEmpty()) return InteractionResultHolder.pass(stack);

        Entity entity = created.get();
        // Horizontal look components times 1.5, plus 0.5 up. Facing due +X with a level gaze
        // spawns the creature at (x + 1.5, y + 0.5, z).
        Vec3 spawn = player.position().add(player.getLookAngle().x * 1.5, 0.5, player.getLookAngle().z * 1.5);
        entity.moveTo(spawn.x, spawn.y, spawn.z, player.getYRot(), 0.0F);
        // The count and the amulet swap happen only if the level accepts the entity; otherwise the
        // filled amulet is kept and fail is returned.
        if (level.addFreshEntity(entity)) {
            // re-register the pet in the tame cap on release
            if (entity instanceof IMoCTameable tameable && level instanceof ServerLevel serverLevel && tameable.getOwnerUUID() != null) {
                MoCPetData.get(serverLevel).addPet(tameable.getOwnerUUID());
            }
            ItemStack empty = new ItemStack(MoCItems.emptyAmulet(aquatic).get());
            // The empty amulet is stored before the filled one is spent, so it never takes the
            // slot of the hand that the returned stack then empties.
            if (!player.addItem(empty)) {
                player.drop(empty, false);
            }
            stack.shrink(1);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.6F, 0.8F);
            return InteractionResultHolder.success(stack);
        }
        return InteractionResultHolder.fail(stack);
    }

    /**
     * Aquatic amulets check only the mob category, so wild, tamed and other players' water
     * creatures are all accepted. Non-aquatic amulets need a tamed IMoCTameable owned by the
     * player, or creative mode.
     */
    private boolean canCapture(Player player, LivingEntity target) {
        if (aquatic) {
            return target.getType().getCategory() == MobCategory.WATER_CREATURE;
        }
        if (!(target instanceof IMoCTameable tameable)) return false;
        return tameable.isTamed() && (player.getAbilities().instabuild || tameable.isOwnedBy(player));
    }
}
