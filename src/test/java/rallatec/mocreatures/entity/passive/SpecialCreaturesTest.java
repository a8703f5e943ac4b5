/*
 * Tests of single features in the TestGame world. They cover horse amulets that store and release
 * a horse by type, the elephant's tusk levels, the golem's rock throw, eggs placed on the ground,
 * and day or night, roof and ground rules for natural spawns. Each test builds its own scene, acts
 * through player interactions, item uses or ticks, and reads the result from the entity or its
 * drops. spawnedAt leaves its spawned mobs in the world, so the spawn-rule test clears them in its
 * finally block, after putting back the blocks it changed.
 */
package rallatec.mocreatures.entity.passive;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.entity.item.MoCEntityEgg;
import rallatec.mocreatures.entity.item.MoCEntityThrowableRock;
import rallatec.mocreatures.item.MoCItemEgg;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Horse amulets, tusks, the golem's rock, eggs, kitty furniture and the spawn rules. */
@ExtendWith(TestGame.class)
class SpecialCreaturesTest {

    @Test
    void horseAmuletTakesAMatchingOwnedHorseAndBringsItBack() {
        ServerPlayer p = TestGame.newPlayer("Rider");
        // Type 26 is the horse the bone amulet accepts, while type 21 is one the amulet passes on.
        MoCHorse bone = horse(p, 26, 4.5), ghost = horse(p, 21, -4.5);
        ghost.setSitting(true); // stays away from where the bone horse comes back
        MoCPetData pets = MoCPetData.get(TestGame.level());
        ItemStack amulets = TestGame.hold(p, MoCItems.AMULET_BONE.get());
        amulets.setCount(2);
        assertEquals(PASS, p.interactOn(ghost, MAIN_HAND));
        // The amulet takes the bone horse. A second use passes because the horse is already
        // leaving, so only one of the two amulets is used.
        assertEquals(SUCCESS, p.interactOn(bone, MAIN_HAND));
        assertEquals(PASS, p.interactOn(bone, MAIN_HAND));
        assertEquals(1, amulets.getCount());
        assertFalse(ghost.isVanishing());

        TestGame.tick(60);
        // After 60 ticks the horse is gone, and the owner's count has dropped from 2 to 1.
        assertTrue(bone.isRemoved());
        assertEquals(1, pets.getTamedCount(p.getUUID()));
        List<ItemStack> inv = p.getInventory().items;
        ItemStack full = TestGame.carried(p, MoCItems.AMULET_BONE_FULL.get());
        // The filled amulet is moved into the selected hand, since use acts on the main hand.
        p.getInventory().selected = inv.indexOf(full);
        p.setYRot(-90); // facing east, so the horse comes back at x + 2
        assertTrue(full.use(TestGame.level(), p, MAIN_HAND).getResult().consumesAction());
        Vec3 ahead = p.position().add(p.getLookAngle().scale(2));
        MoCHorse back = TestGame.near(MoCHorse.class, ahead.x, ahead.z);
        assertEquals(bone.getUUID(), back.getUUID());
        // The horse comes back exactly two blocks ahead of the player, counting only horizontal
        // distance.
        assertEquals(0, back.position().subtract(ahead).horizontalDistance(), 1e-6);
        assertTrue(back.isOwnedBy(p));
        assertFalse(back.isVanishing());
        assertEquals(2, pets.getTamedCount(p.getUUID()));
        assertTrue(full.isEmpty());
        // The released amulet is emptied and goes back to the inventory, so there are 2 empty bone
        // amulets again.
        assertEquals(2, inv.stream().filter(s -> s.is(MoCItems.AMULET_BONE.get())).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void tusksReplaceTheFittedLevelAndDropTheOldOnes() {
        ServerPlayer p = TestGame.newPlayer("Keeper");
        MoCElephant elephant = TestGame.spawn(MoCEntities.ELEPHANT.get(), 8.5, 8.5);
        elephant.tame(p);
        TestGame.hold(p, MoCItems.TUSKS_WOOD.get());
        assertEquals(SUCCESS, p.interactOn(elephant, MAIN_HAND));
        ItemStack iron = TestGame.hold(p, MoCItems.TUSKS_IRON.get());
        iron.setCount(2);
        assertEquals(SUCCESS, p.interactOn(elephant, MAIN_HAND));
        // A second set of iron tusks matches the level already fitted, so it passes and only one
        // of the two is used.
        assertEquals(PASS, p.interactOn(elephant, MAIN_HAND));
        assertEquals(2, elephant.getTusks());
        assertEquals(1, iron.getCount());
        // Fitting the first tusks dropped nothing, the iron ones dropped the wooden ones.
        List<ItemEntity> drops = TestGame.level().getEntitiesOfClass(ItemEntity.class, elephant.getBoundingBox().inflate(2));
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).getItem().is(MoCItems.TUSKS_WOOD.get()));
    }

    @Test
    void golemWindsUpAndThrowsItsTopCubeAtTheTarget() {
        // Out of the golem's follow range of the player, who would otherwise become its target.
        MoCGolem golem = TestGame.spawn(MoCEntities.GOLEM.get(), 200.5, 20.5);
        MoCHorse target = TestGame.spawn(MoCEntities.HORSE.get(), 206.5, 20.5);
        target.setSitting(true); // stays put, so the rock finds it where it was thrown
        golem.setTarget(target);
        // The top cube is the one in slot SLOTS - 1, read before the throw.
        byte top = golem.getCube(MoCGolem.SLOTS - 1);
        TestGame.tick(1);
        // Winding up starts on the first tick that the golem has a target.
        assertEquals(1, golem.throwCounter);
        TestGame.tick(49); // the rock leaves at throwCounter 50
        // the golem may have strolled meanwhile
        MoCEntityThrowableRock rock = TestGame.near(MoCEntityThrowableRock.class, golem.getX() + 0.5, golem.getZ());
        // The rock carries the block of the top cube, and that slot is then EMPTY.
        assertEquals(golem.blockForCube(top), rock.getBlockState());
        assertEquals(MoCGolem.EMPTY, golem.getCube(MoCGolem.SLOTS - 1));
        // The rock has 30 ticks to reach the sitting horse. Its damage shows that it hit.
        for (int i = 0; i < 30 && !rock.isRemoved(); i++) {
            TestGame.tick(1);
        }
        assertTrue(rock.isRemoved());
        assertTrue(target.getHealth() < target.getMaxHealth());
    }

    @Test
    void eggOnTheGroundHatchesButAFishEggNeedsWater() {
        Player p = TestGame.player();
        ItemStack fish = MoCItemEgg.of(1);
        p.setItemInHand(MAIN_HAND, fish);
        // On dry ground the fish egg passes and is not used up.
        assertEquals(PASS, TestGame.useOnGround(p, 12, 12));
        assertEquals(1, fish.getCount());
        ItemStack snake = MoCItemEgg.of(22); // snake eggs 21-28 are variants 1-8
        p.setItemInHand(MAIN_HAND, snake);
        assertTrue(TestGame.useOnGround(p, 12, 12).consumesAction());
        // The hand is emptied after the use so that the snake stack, now used up, can be checked
        // as empty.
        p.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertTrue(snake.isEmpty());
        MoCEntityEgg egg = TestGame.near(MoCEntityEgg.class, 12.5, 12.5);
        // After HATCH_TICKS the egg is removed, and a snake of variant 2 has hatched in its place.
        TestGame.tick(MoCEntityEgg.HATCH_TICKS);
        assertTrue(egg.isRemoved());
        assertEquals(2, TestGame.near(MoCSnake.class, 12.5, 12.5).getVariant());
    }

    @Test
    void spawnRulesFollowDaylightSkyAndGround() {
        ServerLevel level = TestGame.level();
        BlockPos open = new BlockPos(40, 64, 40), roofed = new BlockPos(44, 64, 40),
                sandy = new BlockPos(48, 64, 40);
        // Stone three blocks overhead roofs one position, and sand under another gives it a sandy
        // floor.
        level.setBlockAndUpdate(roofed.above(3), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(sandy.below(), Blocks.SAND.defaultBlockState());
        EntityType<?> horse = MoCEntities.HORSE.get(), horseMob = MoCEntities.HORSEMOB.get(),
                goat = MoCEntities.GOAT.get(), golem = MoCEntities.GOLEM.get();
        try {
            level.setDayTime(1000);
            // At daytime 1000 the open place takes the horse and the goat, the roofed place only
            // the mob horse, and sand only the horse.
            assertEquals(List.of(horse, goat), spawnedAt(open));
            assertEquals(List.of(horseMob), spawnedAt(roofed));
            assertEquals(List.of(horse), spawnedAt(sandy));
            level.setDayTime(13000);
            // At 13000, night, the mob horse replaces the horse, and the golem joins on open and
            // sandy ground.
            assertEquals(List.of(horseMob, goat, golem), spawnedAt(open));
            assertEquals(List.of(horseMob), spawnedAt(roofed));
            assertEquals(List.of(horseMob, golem), spawnedAt(sandy));
        } finally {
            // Runs even after a failure, putting back the blocks and clearing the mobs that
            // spawnedAt left in the world.
            level.setBlockAndUpdate(roofed.above(3), Blocks.AIR.defaultBlockState());
            level.setBlockAndUpdate(sandy.below(), Blocks.GRASS_BLOCK.defaultBlockState());
            TestGame.clear();
        }
    }

    /** Which of the daytime, legacy-monster, goat and golem rule holders the natural spawner places at pos. */
    private static List<EntityType<?>> spawnedAt(BlockPos pos) {
        // The list keeps this stream's order, which the expected lists in the test follow.
        return Stream.<EntityType<?>>of(MoCEntities.HORSE.get(), MoCEntities.HORSEMOB.get(), MoCEntities.GOAT.get(),
                MoCEntities.GOLEM.get()).filter(type -> !NaturalSpawner.spawnGroup(TestGame.level(), type, pos, 1,
                MobSpawnType.NATURAL).isEmpty()).toList();
    }

    private static MoCHorse horse(Player owner, int type, double x) {
        // The type is set before taming, so the horse is tamed with its final type.
        MoCHorse horse = TestGame.spawn(MoCEntities.HORSE.get(), x, 6.5);
        horse.setHorseType(type);
        horse.tame(owner);
        return horse;
    }
}
