// Stand-in for Minecraft's WrittenBookItem: a book whose pages are its stack's written-book content.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WrittenBookItem extends Item {

    public WrittenBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Unlike Minecraft, no item-used statistic is awarded.
        player.openItemGui(stack, hand);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
