/*
 * Spawns creatures on the shared overworld, drives them only by ticking the server, and then
 * checks the outcome. Hostile kinds must attack at night on normal but not on peaceful, a fish
 * must keep its air in water and lose it on land, and a bird lifted into the air must fly. Fed
 * turtles must breed, and a tamed big cat must ignore a bunny but attack a pig. Most loops tick
 * once at a time and stop as soon as the awaited change shows, with a tick limit so that a failing
 * creature ends the test instead of hanging it. Each test works in its own part of the map so the
 * creatures stay apart.
 */
package rallatec.mocreatures.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.entity.passive.MoCTurtle;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Creatures act as their kinds through their goals alone, as the server ticks them. */
@ExtendWith(TestGame.class)
class BehaviourTest {

    @Test
    void hostileKindsHurtASurvivalPlayerAtNightOnNormalAndLeaveThemAloneOnPeaceful() {
        var player = TestGame.player();
        var level = TestGame.level();
        // 18000 is midnight in the game's day cycle; the extension restores the day time
        // afterwards.
        level.setDayTime(18000);
        for (Difficulty difficulty : List.of(Difficulty.NORMAL, Difficulty.PEACEFUL)) {
            level.setDifficulty(difficulty);
            for (EntityType<? extends Mob> type : List.of(MoCEntities.RAT.get(), MoCEntities.OGRE.get(),
                    MoCEntities.SILVER_SKELETON.get(), MoCEntities.WRAITH.get(), MoCEntities.MINI_GOLEM.get(),
                    MoCEntities.MANTICORE.get(), MoCEntities.WYVERN.get(), MoCEntities.SCORPION.get(), MoCEntities.HORSEMOB.get())) {
                player.setHealth(player.getMaxHealth());
                // Each mob spawns three blocks east of the player at ground height.
                Mob mob = TestGame.spawn(type, player.getX() + 3, player.getZ());
                // Waits at most 200 ticks and stops at the first damage; on peaceful all 200 ticks
                // run.
                for (int i = 0; i < 200 && player.getHealth() == player.getMaxHealth(); i++) {
                    TestGame.tick(1);
                }
                boolean normal = difficulty == Difficulty.NORMAL;
                // On normal the last attacker must be this very mob; on peaceful it must neither
                // be the attacker nor do any damage.
                assertEquals(normal, player.getLastHurtByMob() == mob, type.toString());
                assertEquals(normal, player.getHealth() < player.getMaxHealth(), type.toString());
                mob.discard();
            }
        }
        // Difficulty and health are set back by hand, because the extension restores neither.
        level.setDifficulty(Difficulty.NORMAL);
        player.setHealth(player.getMaxHealth());
    }

    @Test
    void aFishInWaterSwimsAndKeepsItsAirAndOnLandLosesIt() {
        // Fills a 21 by 21 layer at y 64 around 300, 300 with water; the stranded fish at x 330
        // lies outside it.
        pool(Blocks.WATER);
        var fish = TestGame.spawn(MoCEntities.FISHY.get(), 300.5, 300.5);
        var stranded = TestGame.spawn(MoCEntities.FISHY.get(), 330.5, 300.5);
        Vec3 start = fish.position();
        // Ticks until the fish first moves, for at most 1000 ticks.
        for (int i = 0; i < 1000 && fish.position().equals(start); i++) {
            TestGame.tick(1);
        }
        // The water is replaced with air before the assertions run, so the pool does not stay for
        // later tests.
        pool(Blocks.AIR);
        assertNotEquals(start, fish.position());
        assertEquals(fish.getMaxAirSupply(), fish.getAirSupply());
        assertTrue(stranded.getAirSupply() < stranded.getMaxAirSupply());
    }

    @Test
    void aBirdReleasedInTheAirFlies() {
        var bird = TestGame.spawn(MoCEntities.BIRD.get(), 340.5, 300.5);
        // The bird is lifted to y 70, six blocks above spawn height, before any tick runs.
        bird.moveTo(340.5, 70, 300.5);
        for (int i = 0; i < 1000 && bird.getX() == 340.5; i++) {
            TestGame.tick(1);
        }
        assertNotEquals(340.5, bird.getX());
        // Flying counts as having moved sideways while staying off the ground at y 65 or higher.
        assertTrue(!bird.onGround() && bird.getY() >= 65, bird.toString());
    }

    @Test
    void twoTamedTurtlesFedTheirFoodBreedByThemselves() {
        var player = TestGame.player();
        var a = TestGame.spawn(MoCEntities.TURTLE.get(), 60.5, 60.5);
        var b = TestGame.spawn(MoCEntities.TURTLE.get(), 64.5, 60.5);
        for (MoCTurtle turtle : List.of(a, b)) {
            // Each turtle gets a melon slice and then sugar, and after these two feedings it must
            // be both tamed and in love.
            TestGame.hold(player, Items.MELON_SLICE);
            player.interactOn(turtle, InteractionHand.MAIN_HAND);
            TestGame.hold(player, Items.SUGAR);
            player.interactOn(turtle, InteractionHand.MAIN_HAND);
            assertTrue(turtle.isTamed() && turtle.isInLove());
        }
        // The pair, spawned four blocks apart, have 200 ticks to meet and breed.
        TestGame.tick(200);
        // Exactly one baby must exist within 32 blocks of the first turtle.
        assertEquals(1, TestGame.level().getEntitiesOfClass(MoCTurtle.class, a.getBoundingBox().inflate(32), MoCTurtle::isBaby).size());
    }

    @Test
    void aTamedBigCatSparesABunnyButHuntsAPig() {
        var cat = TestGame.spawn(MoCEntities.BIG_CAT.get(), 80.5, 80.5);
        cat.setMoCAge(100);
        cat.tame(TestGame.player());
        var bunny = TestGame.spawn(MoCEntities.BUNNY.get(), 82.5, 80.5);
        TestGame.tick(100);
        // After 100 ticks beside the bunny, the cat has no target and the bunny is unhurt.
        assertNull(cat.getTarget());
        assertEquals(bunny.getMaxHealth(), bunny.getHealth());
        // The pig goes two blocks west of wherever the cat now stands, since the cat may have
        // moved during the first 100 ticks.
        var pig = TestGame.spawn(EntityType.PIG, cat.getX() - 2, cat.getZ());
        for (int i = 0; i < 200 && pig.getHealth() == pig.getMaxHealth(); i++) {
            TestGame.tick(1);
        }
        assertTrue(pig.getHealth() < pig.getMaxHealth());
    }

    private static void pool(Block block) {
        // x and z run from -10 to 10, giving 21 by 21 blocks at y 64 around 300, 300.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                TestGame.level().setBlockAndUpdate(new BlockPos(300 + x, 64, 300 + z), block.defaultBlockState());
            }
        }
    }
}
