/*
 * Tests of taming a pet and of what its owner can then do, all run in the TestGame world.
 * Creatures are tamed with the medallion, a book or a name tag, and MoCPetData keeps a count of
 * tamed pets for each player UUID, which the pets helper reads. That count is checked after each
 * change of owner: taming, the cap, scrolls, amulets and a restart. lastKey reads the translation
 * key of the last message shown to the player, which is how refusals and scroll answers are
 * checked. The whip tests cover sitting orders, provoking a wild cat and spurring a ridden horse.
 */
package rallatec.mocreatures.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.client.gui.PetNameScreen;
import rallatec.mocreatures.entity.passive.MoCBigCat;
import rallatec.mocreatures.entity.passive.MoCDolphin;
import rallatec.mocreatures.entity.passive.MoCHorse;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

/** Taming, the pet cap, naming, scrolls, amulets and the whip. */
@ExtendWith(TestGame.class)
class PetTest {
    /**
     * A null owner leaves the horse wild. Any other owner tames it at once.
     */
    private static MoCHorse horse(double x, Player owner) {
        MoCHorse horse = TestGame.spawn(MoCEntities.HORSE.get(), x, 3);
        if (owner != null) horse.tame(owner);
        return horse;
    }

    private static int pets(Player p) {
        return MoCPetData.get(TestGame.level()).getTamedCount(p.getUUID());
    }

    private static String lastKey(Player p) {
        // Assumes the newest message is translatable; any other kind fails the cast.
        return ((TranslatableContents) p.shownMessages.get(p.shownMessages.size() - 1).getContents()).getKey();
    }

    @Test
    void medallionTamesAndTheNameTypedOnTheClientReachesThePet() {
        ServerPlayer p = TestGame.player();
        // TestGame.player is shared between tests, so its held item is saved here and put back
        // after the medallion use. Its pet count is read first, because the player may already
        // have pets.
        ItemStack kept = p.getMainHandItem();
        int before = pets(p);
        MoCHorse horse = horse(3, null);
        TestGame.hold(p, MoCItems.MEDALLION.get());
        assertTrue(p.interactOn(horse, MAIN_HAND).consumesAction());
        p.setItemInHand(MAIN_HAND, kept);
        assertTrue(horse.isTamed() && horse.isOwnedBy(p) && horse.isPersistenceRequired());
        assertEquals(before + 1, pets(p));
        // Taming with the medallion opens the naming screen on the client. Child 0 is the text box
        // and child 1 is the confirm button.
        PetNameScreen screen = assertInstanceOf(PetNameScreen.class, Minecraft.getInstance().screen);
        ((EditBox) screen.children().get(0)).insertText("Spirit");
        ((Button) screen.children().get(1)).onPress();
        // Confirming sends the typed name to the pet on the server and closes the screen.
        assertEquals("Spirit", horse.getCustomName().getString());
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void bookAndNameTagTameUntilTheCapWhichSurvivesARestart() {
        ServerPlayer q = TestGame.newPlayer("Guest");
        for (Item item : List.of(Items.BOOK, Items.NAME_TAG)) {
            MoCHorse horse = horse(3, null);
            TestGame.hold(q, item);
            assertTrue(q.interactOn(horse, MAIN_HAND).consumesAction());
            assertTrue(horse.isTamed() && horse.isOwnedBy(q) && horse.isPersistenceRequired());
        }
        assertEquals(2, pets(q));
        // Starts at 2 because the book and the name tag already counted two pets, so the loop
        // fills the count up to MAX_TAMED.
        for (int i = 2; i < MoCPetData.MAX_TAMED; i++) MoCPetData.get(TestGame.level()).addPet(q.getUUID());
        MoCHorse wild = horse(6, null);
        for (Item item : List.of(MoCItems.MEDALLION.get(), Items.BOOK)) {
            TestGame.hold(q, item);
            q.interactOn(wild, MAIN_HAND);
            assertFalse(wild.isTamed());
            // Both the medallion and the book are refused at the cap with the same message, and
            // the horse stays wild.
            assertEquals("entity.mocreatures.tame.limit", lastKey(q));
        }
        UUID id = q.getUUID();
        TestGame.restart();
        // After the loop the count equals MAX_TAMED, so this literal must match that cap.
        assertEquals(80, MoCPetData.get(TestGame.level()).getTamedCount(id));
    }

    @Test
    void scrollsFreeSellAndClaim() {
        ServerPlayer q = TestGame.newPlayer("Guest"), r = TestGame.newPlayer("Guest");
        MoCHorse freed = horse(3, q), sold = horse(6, q), other = horse(9, r);
        TestGame.hold(r, MoCItems.SCROLL_OF_FREEDOM.get());
        // Only the owner's freedom scroll works, so the other player's use leaves the owner in
        // place.
        r.interactOn(freed, MAIN_HAND);
        assertTrue(freed.isOwnedBy(q));
        TestGame.hold(q, MoCItems.SCROLL_OF_FREEDOM.get());
        q.interactOn(freed, MAIN_HAND);
        assertFalse(freed.isTamed());
        assertNull(freed.getOwnerUUID());
        // Freeing drops the owner's count from 2 to 1, and the horse is no longer tamed.
        assertEquals(1, pets(q));
        TestGame.hold(q, MoCItems.SCROLL_OF_SALE.get());
        q.interactOn(sold, MAIN_HAND);
        assertTrue(sold.isTamed());
        assertNull(sold.getOwnerUUID());
        // Sale keeps the horse tamed but without an owner, and it takes it off the seller's count.
        assertEquals(0, pets(q));
        TestGame.hold(q, MoCItems.SCROLL_OF_OWNER.get());
        // The first owner scroll claims the ownerless horse. The second use only reports that it
        // is already the player's.
        for (String answer : List.of("claimed", "yours")) {
            q.interactOn(sold, MAIN_HAND);
            assertEquals("item.mocreatures.scrollofowner." + answer, lastKey(q));
        }
        assertTrue(sold.isOwnedBy(q));
        assertEquals(1, pets(q));
        q.interactOn(other, MAIN_HAND);
        // A horse with another owner is refused, and its owner does not change.
        assertEquals("item.mocreatures.scrollofowner.other", lastKey(q));
        assertTrue(other.isOwnedBy(r));
    }

    @Test
    void amuletCarriesThePetAndTheFishNetOnlyWaterCreatures() {
        ServerPlayer q = TestGame.newPlayer("Guest");
        MoCHorse horse = horse(3, q);
        // Health is set to 7 so that the release can show it was kept.
        horse.setHealth(7);
        TestGame.hold(q, MoCItems.PET_AMULET.get());
        q.interactOn(horse, MAIN_HAND);
        assertTrue(horse.isRemoved());
        assertEquals(0, pets(q));
        // The last empty amulet is used up, so the filled one must be kept outside the emptied hand.
        ItemStack full = TestGame.carried(q, MoCItems.PET_AMULET_FULL.get());
        assertTrue(full.get(DataComponents.CUSTOM_DATA).copyTag().contains("Captured"));
        // The player moves it into the hand, the first slot, which its release then frees.
        Collections.swap(q.getInventory().items, q.getInventory().selected, q.getInventory().items.indexOf(full));
        // The game puts the stack that use hands back into the hand.
        InteractionResultHolder<ItemStack> released = full.use(TestGame.level(), q, MAIN_HAND);
        assertTrue(released.getResult().consumesAction());
        q.setItemInHand(MAIN_HAND, released.getObject());
        MoCHorse back = TestGame.level().getEntitiesOfClass(MoCHorse.class, q.getBoundingBox().inflate(4)).get(0);
        assertEquals(horse.getUUID(), back.getUUID());
        assertEquals(7, back.getHealth());
        assertEquals(horse.getHorseType(), back.getHorseType());
        assertTrue(back.isOwnedBy(q));
        // The horse comes back 1.5 ahead of the player on z, with its UUID, health, type and owner
        // unchanged, and it counts as a pet again.
        assertEquals(q.getZ() + 1.5, back.getZ(), 1e-6);
        assertEquals(1, pets(q));
        // Releasing gives an empty amulet back to the inventory.
        TestGame.carried(q, MoCItems.PET_AMULET.get());

        MoCDolphin dolphin = TestGame.spawn(MoCEntities.DOLPHIN.get(), 6, 3);
        TestGame.hold(q, MoCItems.FISHNET.get());
        // The fishnet ignores the horse, which is not a water creature, and takes the dolphin.
        q.interactOn(back, MAIN_HAND);
        assertFalse(back.isRemoved());
        q.interactOn(dolphin, MAIN_HAND);
        assertTrue(dolphin.isRemoved());
        TestGame.carried(q, MoCItems.FISHNET_FULL.get());
    }

    @Test
    void whipOrdersPetsProvokesGrownWildCatsAndSpursARiddenHorse() {
        ServerPlayer q = TestGame.newPlayer("Guest");
        MoCHorse a = horse(3, q), b = horse(6, q), c = horse(9, q), far = horse(30, q);
        ItemStack whip = TestGame.hold(q, MoCItems.WHIP.get());
        q.interactOn(a, MAIN_HAND);
        assertTrue(a.isSitting());
        // Each whip use costs one point of durability, so the readings of 1, then 3 after two more
        // uses, count the uses.
        assertEquals(1, whip.getDamageValue());
        whip.use(TestGame.level(), q, MAIN_HAND);
        // The first use sits the standing pets nearby, but not the horse at x 30. The second use
        // stands all of them again.
        assertTrue(b.isSitting() && c.isSitting() && !far.isSitting());
        whip.use(TestGame.level(), q, MAIN_HAND);
        assertFalse(a.isSitting() || b.isSitting() || c.isSitting());
        assertEquals(3, whip.getDamageValue());

        MoCBigCat cat = TestGame.spawn(MoCEntities.BIG_CAT.get(), -3, 3), cub = TestGame.spawn(MoCEntities.BIG_CAT.get(), -6, 3);
        cat.setMoCAge(cat.getMaxMoCAge());
        q.interactOn(cat, MAIN_HAND);
        // Whipping the grown wild cat turns it on the player. The cub was never whipped and gets
        // no target from it.
        assertSame(q, cat.getTarget());
        assertNull(cub.getTarget());
        assertEquals(4, whip.getDamageValue());

        a.setSaddled(true);
        q.startRiding(a);
        TestGame.tick(1);
        // movement speed 0.25, ridden at twice that, three times while sprinting
        assertEquals(0.5, a.getSpeed(), 1e-6);
        // Whipping the horse while riding it raises the speed to 0.75, costs no durability and
        // does not make it sit.
        q.interactOn(a, MAIN_HAND);
        TestGame.tick(1);
        assertEquals(0.75, a.getSpeed(), 1e-6);
        assertEquals(4, whip.getDamageValue());
        assertFalse(a.isSitting());
    }
}
