/*
 * Gives this mod's animals a simpler spawn position check and hands each player one creaturepedia
 * item. Spawn checks for wild animals of this mod's namespace pass on an unobstructed,
 * collision-free spot alone. On the server, login gives the book once, tracked by a flag inside
 * the player's "PlayerPersisted" tag.
 */
package rallatec.mocreatures;

import rallatec.mocreatures.registry.MoCItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = MoCreatures.MOD_ID)
public final class MoCEventHandler {
    /**
     * Boolean key inside the "PlayerPersisted" tag; once true, later logins skip the gift.
     */
    private static final String GUIDEBOOK_GIVEN = MoCreatures.MOD_ID + ":guidebook_given";
    private MoCEventHandler() {}

    @SubscribeEvent
    public static void onSpawnPosition(MobSpawnEvent.PositionCheck event) {
        var mob = event.getEntity();
        // Only overrides when the result is still DEFAULT, so a SUCCEED or FAIL already set by
        // another handler is kept.
        if (event.getResult() == MobSpawnEvent.PositionCheck.Result.DEFAULT
                && mob instanceof Animal
                && BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).getNamespace().equals(MoCreatures.MOD_ID)) {
            // MoC animals only need an unobstructed, collision-free position instead of the default check.
            event.setResult(mob.checkSpawnObstruction(event.getLevel())
                    && event.getLevel().noCollision(mob)
                    ? MobSpawnEvent.PositionCheck.Result.SUCCEED
                    : MobSpawnEvent.PositionCheck.Result.FAIL);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        var player = event.getEntity();
        // Only the server side gives the book, so a client login event cannot hand out a second
        // copy.
        if (player.level().isClientSide()) {
            return;
        }
        // getCompound returns a new empty tag when the key is absent, which is why the tag is put
        // back below after being changed.
        CompoundTag persisted = player.getPersistentData().getCompound("PlayerPersisted");
        if (!persisted.getBoolean(GUIDEBOOK_GIVEN)) {
            persisted.putBoolean(GUIDEBOOK_GIVEN, true);
            player.getPersistentData().put("PlayerPersisted", persisted);
            ItemStack book = new ItemStack(MoCItems.CREATUREPEDIA.get());
            // add returns false when the inventory cannot take the stack, and the book is then
            // dropped at the player instead.
            if (!player.getInventory().add(book)) {
                player.drop(book, false);
            }
        }
    }
}
