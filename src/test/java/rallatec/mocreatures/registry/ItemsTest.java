/*
 * Checks the mod's registered content inside the game that TestGame starts: the creative tab
 * against the item registry, the soils that lair tall grass survives on, the scorpion swords'
 * damage and one-in-four effect rate, where spawn eggs put their creatures, how the lake feature
 * fills and seals its basin, and the screen the CreaturePedia opens. All tests share TestGame's
 * level and player. A test that edits blocks therefore either restores them or works at
 * coordinates no other test uses, and spawned creatures are discarded once counted.
 */
package rallatec.mocreatures.registry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.item.MoCGuideBook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.LakeFeature;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

/** Items, blocks and the creative tab; the lake feature and the CreaturePedia. */
@ExtendWith(TestGame.class)
class ItemsTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    @Test
    void theCreativeTabListsEveryItemOnceAndEachEggType() {
        CreativeModeTab tab = MoCCreativeTab.MOCREATURES_TAB.get();
        // The contents are built before they are read, because getDisplayItems returns what the
        // last build put in the tab.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> shown = tab.getDisplayItems();
        // The stacks are grouped per item with a count, so an item listed twice shows up as a
        // count of 2 rather than disappearing into a set.
        Map<Item, Long> counts = shown.stream().collect(Collectors.groupingBy(ItemStack::getItem, Collectors.counting()));
        Set<Item> expected = new HashSet<>();
        // Every item registered under the mod's namespace is expected in the tab, except the
        // filled amulets removed just below.
        BuiltInRegistries.ITEM.forEach(item -> {
            if (BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(MoCreatures.MOD_ID)) expected.add(item);
        });
        // Filled amulets are handed out by the amulets alone.
        List.of(MoCItems.PET_AMULET_FULL, MoCItems.FISHNET_FULL, MoCItems.AMULET_BONE_FULL, MoCItems.AMULET_GHOST_FULL,
                MoCItems.AMULET_FAIRY_FULL, MoCItems.AMULET_PEGASUS_FULL).forEach(full -> expected.remove(full.get()));
        // Equal key sets mean that no mod item is missing from the tab and that no item from
        // another namespace appears in it.
        assertEquals(expected, counts.keySet());
        // Each item must appear exactly once, except the egg, which appears 44 times, once per egg
        // type.
        counts.forEach((item, n) -> assertEquals(item == MoCItems.EGG.get() ? 44 : 1, n, item.toString()));
        // Non-egg stacks carry no egg type and are dropped as null. 44 distinct types across the
        // 44 egg stacks checked above means that no egg type repeats and none is left out.
        assertEquals(44, shown.stream().map(s -> s.get(MoCComponents.EGG_TYPE.get())).filter(t -> t != null).distinct().count());
    }

    @Test
    void lairTallGrassStaysOnLairSoilsAndPlainGrassSoilsOnly() {
        // The soil sits at y 63, and the grass is tested for survival in the block above it, at y
        // 64.
        BlockPos soil = new BlockPos(40, 63, 40);
        for (Block block : List.of(MoCBlocks.WYVERN_GRASS.get(), MoCBlocks.WYVERN_DIRT.get(), MoCBlocks.OGRE_GRASS.get(),
                MoCBlocks.OGRE_DIRT.get(), Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.STONE, Blocks.SAND)) {
            TestGame.level().setBlockAndUpdate(soil, block.defaultBlockState());
            // Stone and sand must reject the grass. All six other soils must keep it.
            assertEquals(block != Blocks.STONE && block != Blocks.SAND,
                    MoCBlocks.LAIR_TALL_GRASS.get().defaultBlockState().canSurvive(TestGame.level(), soil.above()), block.toString());
        }
        // The soil is put back to grass so that later tests find the same ground at this spot.
        TestGame.level().setBlockAndUpdate(soil, Blocks.GRASS_BLOCK.defaultBlockState());
    }

    @Test
    void aScorpionSwordAlwaysHitsAndPoisonsSlowsOrBurnsOneTimeInFour() {
        // Each sword maps to the check for its effect. Poison must be at amplifier 0 and slowness
        // at amplifier 1, both lasting 70 ticks as required by has(). The nether sword must leave
        // exactly 200 fire ticks.
        Map<Item, Predicate<LivingEntity>> swords = Map.of(
                MoCItems.SCORPSWORDDIRT.get(), t -> has(t.getEffect(MobEffects.POISON), 0),
                MoCItems.SCORPSWORDCAVE.get(), t -> has(t.getEffect(MobEffects.POISON), 0),
                MoCItems.SCORPSWORDFROST.get(), t -> has(t.getEffect(MobEffects.MOVEMENT_SLOWDOWN), 1),
                MoCItems.SCORPSWORDNETHER.get(), t -> t.getRemainingFireTicks() == 200);
        swords.forEach((sword, applied) -> {
            int effects = 0;
            // Each sword swings 400 times, and every swing hits a new pig, so an effect from one
            // swing cannot be counted again on the next.
            for (int i = 0; i < 400; i++) {
                TestGame.hold(TestGame.player(), sword);
                // The pig is created but never added to the level, so nothing is left behind to
                // clean up.
                Pig pig = EntityType.PIG.create(TestGame.level());
                TestGame.player().attack(pig);
                // 1 from the hand and 5 from an iron sword of 3
                assertEquals(4.0F, pig.getHealth(), 1e-4);
                effects += applied.test(pig) ? 1 : 0;
            }
            // One in four of 400 is 100; 60..140 leaves more than four standard deviations each side.
            assertTrue(effects > 60 && effects < 140, sword + " applied its effect " + effects + " times");
        });
    }

    @Test
    void everySpawnEggSpawnsItsCreatureOnTheClickedBlock() {
        BlockPos ground = new BlockPos(30, 63, 30);
        for (var egg : MoCItems.SPAWN_EGGS) {
            // The entity type is looked up by the egg's path with "_spawn_egg" removed. For
            // example, a path foo_spawn_egg gives the mod's entity foo. A name that does not
            // follow this pattern makes the count below fail.
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(MoCreatures.id(egg.getId().getPath().replace("_spawn_egg", "")));
            ItemStack stack = TestGame.hold(TestGame.player(), egg.get());
            // The click lands on the top face at the centre of the ground block, so the creature
            // should appear in the block above it.
            stack.useOn(new UseOnContext(TestGame.player(), HAND, new BlockHitResult(ground.getCenter(), Direction.UP, ground, false)));
            // Only the one block space above the ground is searched, for the egg's type at that
            // exact block position. A single match therefore proves that the creature landed on
            // the clicked block.
            List<Entity> spawned = TestGame.level().getEntitiesOfClass(Entity.class, new AABB(ground.above()),
                    e -> e.getType() == type && e.blockPosition().equals(ground.above()));
            assertEquals(1, spawned.size(), egg.getId().toString());
            // The creature is discarded so the shared level stays clear for the next egg and for
            // later tests.
            spawned.get(0).discard();
        }
    }

    @Test
    void aLakeSinksItsFluidBelowGroundClosedByItsBarrierButNotOverAir() {
        var level = TestGame.level();
        var config = new LakeFeature.Configuration(BlockStateProvider.simple(Blocks.WATER), BlockStateProvider.simple(Blocks.STONE));
        // The block four east and one down from the origin is opened to air first. This checks
        // that the lake seals an open side with its barrier.
        BlockPos origin = new BlockPos(500, 64, 500), open = origin.offset(4, -1, 0);
        level.setBlockAndUpdate(open, Blocks.AIR.defaultBlockState());
        assertTrue(MoCFeatures.LAKE.get().place(new FeaturePlaceContext<>(level, level.getRandom(), origin, config)));
        // Water must reach three blocks below the origin and also the block just west of the
        // opened air.
        assertTrue(level.getBlockState(origin.below(3)).is(Blocks.WATER) && level.getBlockState(open.offset(-1, 0, 0)).is(Blocks.WATER));
        // The opened air must now hold the stone barrier. The grass at the mirrored spot four
        // blocks west must be left as it was.
        assertTrue(level.getBlockState(open).is(Blocks.STONE) && level.getBlockState(origin.offset(-4, -1, 0)).is(Blocks.GRASS_BLOCK));
        // At y 100 above the column at 520,520, placement must fail, and the assertion below shows
        // that the failed attempt placed no blocks there.
        assertFalse(MoCFeatures.LAKE.get().place(new FeaturePlaceContext<>(level, level.getRandom(), new BlockPos(520, 100, 520), config)));
        // A surface height of 64 is the column with only the ground in it, which tops out at y 63
        // like the grass checked above.
        assertEquals(64, level.getHeight(Heightmap.Types.WORLD_SURFACE, 520, 520));
    }

    @Test
    void usingTheCreaturePediaOpensItsReadingScreenOnTheGuidesFirstPage() {
        // The CreaturePedia is used in the main hand, and the test then reads the client's current
        // screen.
        TestGame.hold(TestGame.player(), MoCItems.CREATUREPEDIA.get()).use(TestGame.level(), TestGame.player(), HAND);
        var book = assertInstanceOf(BookViewScreen.class, Minecraft.getInstance().screen);
        // The first page's raw text must match the page the book screen shows, so the screen opens
        // at page 0.
        assertEquals(MoCGuideBook.content().pages().get(0).raw().getString(), book.shownPage().getString());
    }

    private static boolean has(MobEffectInstance effect, int amplifier) {
        // A null effect means the effect was not applied. The duration must be exactly 70 ticks
        // (3.5 seconds at 20 ticks a second), which only holds on a pig that has not ticked since
        // the hit.
        return effect != null && effect.getDuration() == 70 && effect.getAmplifier() == amplifier;
    }
}
