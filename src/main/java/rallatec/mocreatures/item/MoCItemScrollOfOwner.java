/*
 * Claims a tamed pet that has no owner, such as one given up with the scroll of sale. The server
 * checks and updates the claimer's count in MoCPetData before setting the owner. A pet that
 * already has an owner is left alone, and a message only says whose it is. The scroll is never
 * used up.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.IMoCTameable;
import rallatec.mocreatures.registry.MoCPetData;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MoCItemScrollOfOwner extends Item {

    public MoCItemScrollOfOwner(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!(target instanceof IMoCTameable pet)) return InteractionResult.PASS;
        // Wild creatures pass; only tamed ones, owned or not, reach the checks below.
        if (!pet.isTamed()) return InteractionResult.PASS;

        if (!player.level().isClientSide()) {
            UUID owner = pet.getOwnerUUID();
            // A null owner is the only case that changes the pet; the other two branches only send
            // a message.
            if (owner == null) {
                if (player.level() instanceof ServerLevel serverLevel) {
                    MoCPetData petData = MoCPetData.get(serverLevel);
                    // The cap is checked before claiming. The cap only fills the message text.
                    if (!petData.canTameMore(player.getUUID())) {
                        player.displayClientMessage(Component.translatable("entity.mocreatures.tame.limit", MoCPetData.MAX_TAMED), true);
                        return InteractionResult.SUCCESS;
                    }
                    petData.addPet(player.getUUID());
                }
                pet.setOwnerUUID(player.getUUID());
                // Tamed is already true, so setting the owner is all the claim needs.
                player.displayClientMessage(Component.translatable("item.mocreatures.scrollofowner.claimed"), true);
            } else if (owner.equals(player.getUUID())) {
                player.displayClientMessage(Component.translatable("item.mocreatures.scrollofowner.yours"), true);
            } else {
                player.displayClientMessage(Component.translatable("item.mocreatures.scrollofowner.other"), true);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
