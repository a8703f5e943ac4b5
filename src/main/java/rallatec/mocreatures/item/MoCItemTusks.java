/*
 * Lets an owner fit a tamed elephant with tusks of this item's level by using the item on it. On
 * the server it drops the elephant's current tusk item, if MoCItems maps the old level to one,
 * then sets the new level, uses up one item unless the player is in creative mode, and plays an
 * equip sound. The client only reports success.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.passive.MoCElephant;
import rallatec.mocreatures.registry.MoCItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

public class MoCItemTusks extends Item {

    /**
     * Tusk level given to the elephant; it is also compared with the elephant's current level so a
     * swap that changes nothing is refused.
     */
    private final int level;

    public MoCItemTusks(int level, Item.Properties properties) {
        super(properties);
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!(target instanceof MoCElephant elephant) || !elephant.isTamed() || !elephant.isOwnedBy(player)) {
            return InteractionResult.PASS;
        }
        // Tusks of the level already fitted pass here, so no item is spent and nothing drops.
        if (elephant.getTusks() == this.level) {
            return InteractionResult.PASS;
        }
        if (!player.level().isClientSide()) {
            // Drop any previously equipped tusk before swapping in the new one.
            DeferredItem<Item> previous = MoCItems.tuskItem(elephant.getTusks());
            if (previous != null) {
                elephant.spawnAtLocation(previous.get());
            }
            elephant.setTusks(this.level);
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            elephant.playSound(SoundEvents.HORSE_ARMOR, 1.0F, 1.0F);
        }
        return InteractionResult.SUCCESS;
    }
}
