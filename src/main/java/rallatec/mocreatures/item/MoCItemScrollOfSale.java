/*
 * Gives up ownership of a pet while keeping it tamed, so a scroll of owner can then claim it. Only
 * the owner can use it. On the server it removes the pet from the owner's count in MoCPetData,
 * clears the owner and spends one scroll outside creative mode.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.IMoCTameable;
import rallatec.mocreatures.registry.MoCPetData;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MoCItemScrollOfSale extends Item {

    public MoCItemScrollOfSale(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!(target instanceof IMoCTameable pet)) return InteractionResult.PASS;
        if (!pet.isTamed() || !pet.isOwnedBy(player)) return InteractionResult.PASS;

        if (!player.level().isClientSide()) {
            UUID owner = pet.getOwnerUUID();
            if (owner != null && player.level() instanceof ServerLevel serverLevel) {
                MoCPetData.get(serverLevel).removePet(owner);
            }
            // Unlike the scroll of freedom, this keeps the name and the tamed state.
            pet.setOwnerUUID(null);
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
