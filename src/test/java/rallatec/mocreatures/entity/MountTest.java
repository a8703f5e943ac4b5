/*
 * Tests of a pet's chest, of saddling and riding, and of perching, each run in the TestGame world:
 * a player holds an item with TestGame.hold, uses it on a creature through interactOn, and the
 * test then checks the creature's state. The grownCat helper gives every test a grown, tamed big
 * cat, and dropped finds loose item stacks near an entity. The chest test also calls
 * TestGame.restart, finds the same cat again by its UUID, and checks that its chest and contents
 * were saved and loaded.
 */
package rallatec.mocreatures.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.client.gui.MoCAnimalChestMenu;
import rallatec.mocreatures.client.gui.MoCAnimalChestScreen;
import rallatec.mocreatures.entity.passive.MoCBigCat;
import rallatec.mocreatures.entity.passive.MoCHorse;
import rallatec.mocreatures.entity.passive.MoCTurtle;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

/** The chest, saddle and riding, and perching of pets. */
@ExtendWith(TestGame.class)
class MountTest {
    /**
     * Sets the age to getMaxMoCAge so the cat counts as grown, then tames it to the owner, so each
     * test starts from a grown pet.
     */
    private static MoCBigCat grownCat(double x, Player owner) {
        MoCBigCat cat = TestGame.spawn(MoCEntities.BIG_CAT.get(), x, 3);
        cat.setMoCAge(cat.getMaxMoCAge());
        cat.tame(owner);
        return cat;
    }

    /**
     * Searches the entity's box widened by 2 on every side and needs an exact count, so a stack
     * split in two, such as 3 and 2 diamonds, would not match 5.
     */
    private static boolean dropped(Entity from, Item item, int count) {
        return TestGame.level().getEntitiesOfClass(ItemEntity.class, from.getBoundingBox().inflate(2)).stream()
                .anyMatch(e -> e.getItem().is(item) && e.getItem().getCount() == count);
    }

    @Test
    void chestOpensAsATwoRowMenuKeepsItsContentsAndDropsThem() {
        ServerPlayer q = TestGame.newPlayer("Rider");
        // The two cats are 12 apart on x, so each one's drop search, widened by 2, does not reach
        // the other's items.
        MoCBigCat cat = grownCat(6, q), sheared = grownCat(-6, q);
        for (MoCBigCat c : List.of(cat, sheared)) {
            // The chest is held again for each cat because using it may use it up.
            TestGame.hold(q, Items.CHEST);
            q.interactOn(c, MAIN_HAND);
            assertTrue(c.isChested());
        }
        // Inventory slot 9 is the first slot after the nine hotbar slots, and a chest menu lists
        // the player's slots from there.
        q.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 5));
        q.setShiftKeyDown(true);
        q.interactOn(cat, MAIN_HAND);
        MoCAnimalChestMenu menu = assertInstanceOf(MoCAnimalChestMenu.class, q.containerMenu);
        assertEquals(2, menu.getRowCount());
        // The client screen shows the same two rows, so the menu reached the client as well.
        assertEquals(2, assertInstanceOf(MoCAnimalChestScreen.class, Minecraft.getInstance().screen).getMenu().getRowCount());
        // the player's first inventory slot follows the 18 chest slots
        menu.quickMoveStack(q, 18);
        // The whole stack of 5 moved into the chest's first slot.
        assertEquals(5, cat.getInventory().getItem(0).getCount());

        // A later slot is filled so the check covers contents outside slot 0.
        sheared.getInventory().setItem(3, new ItemStack(Items.APPLE, 2));
        TestGame.hold(q, Items.SHEARS);
        q.interactOn(sheared, MAIN_HAND);
        assertFalse(sheared.isChested());
        assertTrue(sheared.getInventory().isEmpty());
        // Shearing removes the chest, empties the inventory and drops the chest together with what
        // was in it.
        assertTrue(dropped(sheared, Items.CHEST, 1) && dropped(sheared, Items.APPLE, 2));

        // After a restart the entity objects are new, so the cat is found again by its UUID near
        // its old box.
        UUID id = cat.getUUID();
        TestGame.restart();
        MoCBigCat loaded = TestGame.level().getEntitiesOfClass(MoCBigCat.class, cat.getBoundingBox().inflate(1)).stream()
                .filter(c -> c.getUUID().equals(id)).findFirst().orElseThrow();
        assertTrue(loaded.isChested());
        assertTrue(loaded.getInventory().getItem(0).is(Items.DIAMOND));
        // 1000 damage kills it at once, and death drops both the chest and its 5 diamonds.
        loaded.hurt(loaded.damageSources().generic(), 1000);
        assertTrue(dropped(loaded, Items.CHEST, 1) && dropped(loaded, Items.DIAMOND, 5));
    }

    @Test
    void anOwnerSaddlesMountsSteersAndJumpsAndWingsClimb() {
        ServerPlayer q = TestGame.newPlayer("Rider");
        // This horse is never aged, so it stays a foal: it takes the saddle, but it does not let
        // the rider mount.
        MoCHorse foal = TestGame.spawn(MoCEntities.HORSE.get(), -6, 3);
        foal.tame(q);
        TestGame.hold(q, MoCItems.HORSE_SADDLE.get());
        q.interactOn(foal, MAIN_HAND);
        assertTrue(foal.isSaddled());
        q.interactOn(foal, MAIN_HAND);
        assertFalse(q.isPassenger());

        MoCBigCat cat = grownCat(3, q);
        // Variant 1 is the one that light essence later gives wings to.
        cat.setVariant(1);
        TestGame.hold(q, Items.SADDLE);
        q.interactOn(cat, MAIN_HAND);
        assertTrue(cat.isSaddled() && q.getMainHandItem().isEmpty());
        q.interactOn(cat, MAIN_HAND);
        assertSame(cat, q.getVehicle());
        // A yaw of 90 faces toward negative x, so one tick of forward input must move the cat more
        // than 0.5 that way and turn it to the rider's yaw.
        q.setYRot(90);
        q.zza = 1;
        double x = cat.getX();
        TestGame.tick(1);
        q.zza = 0;
        assertEquals(90, cat.getYRot());
        assertTrue(cat.getX() < x - 0.5);
        cat.onPlayerJump(90);
        TestGame.tick(1);
        assertTrue(cat.getY() > 64.3);

        q.stopRiding();
        TestGame.tick(20);
        TestGame.hold(q, MoCItems.ESSENCE_LIGHT.get());
        q.interactOn(cat, MAIN_HAND);
        assertTrue(cat.isFlyer());
        // The second use mounts again, and a weaker jump of 50 on the winged cat still climbs
        // higher than the ground jump did.
        q.interactOn(cat, MAIN_HAND);
        cat.onPlayerJump(50);
        TestGame.tick(5);
        assertSame(cat, q.getVehicle());
        assertTrue(cat.getY() > 65.5);
    }

    @Test
    void anOwnersEmptyHandPerchesTheTurtleAndSneakingSetsItDown() {
        ServerPlayer q = TestGame.newPlayer("Rider"), stranger = TestGame.newPlayer("Rider");
        MoCTurtle turtle = TestGame.spawn(MoCEntities.TURTLE.get(), 1, 1);
        turtle.tame(q);
        // The stranger tries first and the owner second, so the rider check shows the stranger's
        // empty hand did nothing.
        for (Player p : List.of(stranger, q)) {
            p.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
            p.interactOn(turtle, MAIN_HAND);
        }
        assertSame(q, turtle.getVehicle());
        TestGame.tick(1);
        // After one tick the turtle sits 0.05 above the owner's eyes.
        assertEquals(q.getEyeY() + 0.05, turtle.getY(), 1e-6);
        q.setShiftKeyDown(true);
        TestGame.tick(1);
        assertFalse(turtle.isPassenger());
    }
}
