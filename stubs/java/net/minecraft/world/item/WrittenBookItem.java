// Stand-in for Minecraft's WrittenBookItem: a book whose pages are its stack's written-book content.
package net.minecraft.world.item;

public class WrittenBookItem extends Item {

    public WrittenBookItem(Item.Properties properties) {
        super(properties);
    }
}
