/*
 * Checks the game's start-up. The boot log must state the mod's registration counts, and a
 * player's first login must give one CreaturePedia with the guide's content but a second login
 * must not. A player whose inventory is full must get the book dropped beside them. The console
 * must report an unknown command as an error and still answer moccleanup status.
 */
package rallatec.mocreatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.item.MoCGuideBook;
import rallatec.mocreatures.registry.MoCItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInLauncher;

/** The start: loading, the first login's CreaturePedia, and the console. */
@ExtendWith(TestGame.class)
class LaunchTest {

    @Test
    void loadingLogsWhatTheModRegistered() {
        // 58 must match the number of entity types the mod registers; adding or removing one fails
        // this test, with the whole boot log as the message.
        assertTrue(TestGame.bootLog().contains("Registered by the mod: 58 entity types"), TestGame.bootLog());
        // Only the sound event count is pinned; the number of blocks before it is left out of the
        // match.
        assertTrue(TestGame.bootLog().contains(" blocks, 123 sound events"));
    }

    @Test
    void firstLoginGivesOneCreaturePediaAndNoSecond() {
        MinecraftServer server = TestGame.game().server();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Reader");
        // The player is built straight from a fixed profile, so the second login can reuse the
        // same UUID.
        ServerPlayer reader = new ServerPlayer(server, TestGame.level(), profile);
        server.getPlayerList().placeNewPlayer(reader);
        assertEquals(1, books(reader));
        // Slot 0 must hold the book, and its written content must equal the guide's.
        assertEquals(MoCGuideBook.content(), reader.getInventory().getItem(0).get(DataComponents.WRITTEN_BOOK_CONTENT));

        server.getPlayerList().remove(reader);
        // Same profile, so same UUID: this login must be recognised as a returning player and get
        // no second book, keeping the count at 1.
        ServerPlayer again = new ServerPlayer(server, TestGame.level(), profile);
        server.getPlayerList().placeNewPlayer(again);
        assertEquals(1, books(again));
    }

    @Test
    void aFullInventoryDropsTheBookAtThePlayer() {
        MinecraftServer server = TestGame.game().server();
        ServerPlayer full = new ServerPlayer(server, TestGame.level(), new GameProfile(UUID.randomUUID(), "Full"));
        // All 36 main slots hold full stacks of sticks, so the book cannot go into the inventory
        // and must drop.
        full.getInventory().items.replaceAll(slot -> new ItemStack(Items.STICK, 64));
        server.getPlayerList().placeNewPlayer(full);
        // Searches the player's box grown by 2 blocks, so the drop must land at the player and be
        // the only item there.
        List<ItemEntity> drops = TestGame.level().getEntitiesOfClass(ItemEntity.class, full.getBoundingBox().inflate(2));
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).getItem().is(MoCItems.CREATUREPEDIA.get()));
    }

    @Test
    void consoleAnswersStatusAndGoesOnAfterAnUnknownCommand() {
        MinecraftServer server = TestGame.game().server();
        // An unknown command must come back as a line starting "ERROR: " rather than stopping the
        // console.
        assertTrue(StandInLauncher.runCommand(server, server.createCommandSourceStack(), "nosuchcommand").get(0).startsWith("ERROR: "));
        List<String> status = StandInLauncher.runCommand(server, server.createCommandSourceStack(), "moccleanup status");
        assertEquals(1, status.size());
        // A single line must read paused with a whole-number total.
        assertTrue(status.get(0).matches("Old-wild-mob cleanup: paused; removed \\d+ total\\."), status.get(0));
    }

    private static int books(ServerPlayer player) {
        // Sums the stack counts in the main inventory, so a stack of two counts as 2; armour and
        // offhand slots are not searched.
        return player.getInventory().items.stream().filter(s -> s.is(MoCItems.CREATUREPEDIA.get())).mapToInt(ItemStack::getCount).sum();
    }
}
