/*
 * Tames a wild tameable creature when a player right clicks it with the medallion. The server
 * checks the player's pet count in MoCPetData and records the new pet. It then marks the creature
 * tamed and owned, keeps it from despawning, shows love hearts, and sends a payload that opens the
 * naming prompt on that player's client. The medallion itself is never used up.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.IMoCTameable;
import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.network.OpenPetNamePayload;
import rallatec.mocreatures.registry.MoCPetData;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public class MoCItemMedallion extends Item {

    public MoCItemMedallion(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Creatures that are already tamed or refuse taming pass, leaving the click to other
        // handlers.
        if (!(target instanceof IMoCTameable pet)) return InteractionResult.PASS;
        if (pet.isTamed() || !pet.canBeTamed()) return InteractionResult.PASS;
        // Tameable animals add their own readiness test for this player and stack; other
        // IMoCTameable types skip it.
        if (target instanceof MoCEntityTameableAnimal tameable && !tameable.readyToTame(player, stack)) return InteractionResult.PASS;

        if (!player.level().isClientSide()) {
            if (player.level() instanceof ServerLevel serverLevel) {
                MoCPetData petData = MoCPetData.get(serverLevel);
                // The cap is checked before anything changes. On refusal, SUCCESS still ends the
                // interaction and the pet stays wild. The cap only fills the message text.
                if (!petData.canTameMore(player.getUUID())) {
                    player.displayClientMessage(Component.translatable("entity.mocreatures.tame.limit", MoCPetData.MAX_TAMED), true);
                    return InteractionResult.SUCCESS;
                }
                // The pet is counted before it is changed, so the cap sees it at once.
                petData.addPet(player.getUUID());
            }
            pet.setTamed(true);
            pet.setOwnerUUID(player.getUUID());
            if (target instanceof Mob mob) {
                // Without persistence the tamed mob could despawn like a wild one.
                mob.setPersistenceRequired();
                // hearts feedback on the taming entity
                mob.level().broadcastEntityEvent(mob, EntityEvent.IN_LOVE_HEARTS);
            }
            if (player instanceof ServerPlayer serverPlayer) {
                // open the name prompt client-side
                PacketDistributor.sendToPlayer(serverPlayer, new OpenPetNamePayload(target.getId()));
            }
        }
        // Returned on both sides, including the client, where nothing is changed.
        return InteractionResult.SUCCESS;
    }
}
