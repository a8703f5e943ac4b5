/*
 * Drives the mod's hooks end to end as a player would, in five tests. A fox and an elephant are
 * tamed with food, and a snake drops an egg. A manticore egg hatches after a server restart, tusks
 * are fitted to an elephant, and a kitty bed is placed for a kitty. The pet-naming payload is sent
 * from the client. Two tests call TestGame.restart() midway, so they fetch the player again and
 * find their creatures by position rather than reusing objects from the stopped server.
 */
package rallatec.mocreatures.entity;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.entity.item.MoCEntityEgg;
import rallatec.mocreatures.entity.item.MoCEntityKittyBed;
import rallatec.mocreatures.entity.passive.MoCElephant;
import rallatec.mocreatures.entity.passive.MoCFox;
import rallatec.mocreatures.entity.passive.MoCKitty;
import rallatec.mocreatures.entity.passive.MoCManticorePet;
import rallatec.mocreatures.entity.passive.MoCSnake;
import rallatec.mocreatures.item.MoCItemEgg;
import rallatec.mocreatures.network.SetPetNamePayload;
import rallatec.mocreatures.registry.MoCComponents;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/** The creature hooks: bait and trust, eggs, tusks, kitty furniture and naming. */
@ExtendWith(TestGame.class)
class HooksTest {

    @Test
    void aFoxTakesRawTurkeyNotChickenAndAnElephantTrustsSugarAndCakeAcrossARestart() {
        ServerPlayer p = TestGame.player();
        MoCFox fox = TestGame.spawn(MoCEntities.FOX.get(), 3, 3);
        ItemStack chicken = TestGame.hold(p, Items.CHICKEN);
        p.interactOn(fox, MAIN_HAND);
        // Raw chicken neither tames the fox nor gets eaten.
        assertFalse(fox.isTamed() || chicken.isEmpty());
        ItemStack turkey = TestGame.hold(p, MoCItems.TURKEY_RAW.get());
        p.interactOn(fox, MAIN_HAND);
        assertTrue(fox.isOwnedBy(p) && turkey.isEmpty());

        MoCElephant elephant = TestGame.spawn(MoCEntities.ELEPHANT.get(), 9, 9);
        ItemStack sugar = TestGame.hold(p, MoCItems.SUGAR_LUMP.get());
        // Three lumps on one stack, fed one per interaction, use up the stack without taming the
        // elephant.
        sugar.setCount(3);
        for (int i = 0; i < 3; i++) p.interactOn(elephant, MAIN_HAND);
        assertFalse(elephant.isTamed() || !sugar.isEmpty());
        // The restart checks that the trust given so far was saved with the elephant.
        TestGame.restart();
        ServerPlayer q = TestGame.player();
        // The elephant is found again by its position, because the old object belongs to the
        // stopped server.
        elephant = TestGame.near(MoCElephant.class, 9, 9);
        // Three lumps made 6, the cake brings it to 11.
        TestGame.hold(q, Items.CAKE);
        q.interactOn(elephant, MAIN_HAND);
        assertTrue(elephant.isOwnedBy(q));
    }

    @Test
    void aKilledSnakeDropsItsEggAndAManticoreEggHatchesTameToItsLayerAcrossARestart() {
        ServerPlayer p = TestGame.player();
        MoCSnake snake = TestGame.spawn(MoCEntities.SNAKE.get(), 3, 3);
        snake.hurt(TestGame.level().damageSources().playerAttack(p), 100.0F);
        ItemStack egg = TestGame.near(ItemEntity.class, 3, 3).getItem();
        // A snake's egg type is 20 plus its variant; variant 3, for example, gives egg type 23.
        assertEquals(20 + snake.getVariant(), (int) egg.get(MoCComponents.EGG_TYPE.get()));

        // The owner's tamed count before the egg is placed must rise by exactly one once it
        // hatches.
        int pets = MoCPetData.get(TestGame.level()).getTamedCount(p.getUUID());
        p.setItemInHand(MAIN_HAND, MoCItemEgg.of(63));
        TestGame.useOnGround(p, 12, 12);
        // Ten ticks before the restart plus HATCH_TICKS - 10 after it make exactly HATCH_TICKS, so
        // the egg must keep its count through the save.
        TestGame.tick(10);
        TestGame.restart();
        // It hatches on the last of these ticks, so it has not walked off yet.
        TestGame.tick(MoCEntityEgg.HATCH_TICKS - 10);
        MoCManticorePet manticore = TestGame.near(MoCManticorePet.class, 12.5, 12.5);
        assertEquals(2, manticore.getVariant());
        assertTrue(manticore.isTamed() && manticore.isOwnedBy(p));
        assertEquals(pets + 1, MoCPetData.get(TestGame.level()).getTamedCount(p.getUUID()));
    }

    @Test
    void fittedTusksAreDrawnAndTheElephantStrikesBackWithoutThemNeither() {
        ServerPlayer p = TestGame.player();
        int[] drawn = new int[2];
        for (int tusks = 0; tusks < 2; tusks++) {
            // Elephants at x 0 and x 20 keep the two rounds apart, and each pig stands three
            // blocks east of its elephant.
            MoCElephant elephant = TestGame.spawn(MoCEntities.ELEPHANT.get(), 20 * tusks, 30);
            elephant.tame(p);
            if (tusks == 1) {
                TestGame.hold(p, MoCItems.TUSKS_DIAMOND.get());
                p.interactOn(elephant, MAIN_HAND);
            }
            drawn[tusks] = TestGame.draw(elephant).vertexCount();
            Pig pig = TestGame.spawn(EntityType.PIG, 20 * tusks + 3, 30);
            TestGame.tick(1);
            // The elephant is hurt by the pig; ten ticks later only the elephant with tusks must
            // have struck back.
            elephant.hurt(TestGame.level().damageSources().mobAttack(pig), 1.0F);
            TestGame.tick(10);
            // Diamond tusks strike for 8.
            assertEquals(tusks == 1 ? pig.getMaxHealth() - 8.0F : pig.getMaxHealth(), pig.getHealth());
        }
        assertEquals(48, drawn[1] - drawn[0]); // two cubes of 24 corners
    }

    @Test
    void aPlacedKittyBedIsTakenByAKittyBesideItThatLeavesAgain() {
        Player p = TestGame.player();
        ItemStack stack = TestGame.hold(p, MoCItems.KITTY_BED.get());
        // Placing the bed must report a consuming result and use up the single held item.
        assertTrue(TestGame.useOnGround(p, 40, 40).consumesAction() && stack.isEmpty());
        MoCEntityKittyBed bed = TestGame.near(MoCEntityKittyBed.class, 40.5, 40.5);
        // The bed stands at the centre of block 40, 40, on the ground surface at y 64.
        assertEquals(new Vec3(40.5, 64, 40.5), bed.position());
        MoCKitty kitty = TestGame.spawn(MoCEntities.KITTY.get(), 41.5, 40.5);
        // The kitty, one block east, must be in the bed within 20 ticks and out of it within 1200
        // more.
        TestGame.tick(20);
        assertSame(bed, kitty.getVehicle());
        TestGame.tick(1200);
        assertFalse(kitty.isPassenger());
    }

    @Test
    void aNameSentForAnotherPlayersPetChangesNothingButNamesOnesOwn() {
        // The guest's fox comes first, and sending its name must leave it unnamed; then the fox of
        // the client's own player must take the name.
        for (Player owner : List.of(TestGame.newPlayer("Guest"), TestGame.player())) {
            MoCFox fox = TestGame.spawn(MoCEntities.FOX.get(), 50, 50);
            fox.tame(owner);
            PacketDistributor.sendToServer(new SetPetNamePayload(fox.getId(), "Rusty"));
            // The name is checked right after sending, with no tick in between.
            assertEquals(owner == TestGame.player(), fox.hasCustomName());
        }
    }
}
