// Stand-in for Minecraft's BookViewScreen: a book's reading screen, open on its first page (no page turning here).
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.WrittenBookContent;

public class BookViewScreen extends Screen {
    private final BookAccess bookAccess;

    public BookViewScreen(BookAccess bookAccess) {
        super(Component.empty());
        this.bookAccess = bookAccess;
    }

    public Component shownPage() {
        return bookAccess.pages().get(0);
    }

    /** A book's pages as the screen reads them: the raw text of each written page (no text filtering here). */
    public record BookAccess(List<Component> pages) {
        @Nullable
        public static BookAccess fromItem(ItemStack stack) {
            WrittenBookContent content = stack.get(DataComponents.WRITTEN_BOOK_CONTENT);
            // Only written-book content is read here, so a book and quill gives null; Minecraft's
            // version also reads the pages of a writable book.
            return content == null ? null : new BookAccess(content.pages().stream().map(Filterable::raw).toList());
        }
    }
}
