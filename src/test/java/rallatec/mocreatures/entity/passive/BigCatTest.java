/*
 * Tests of the big cat in the TestGame world. They cover stats by variant after a save and load,
 * which parent pairs may breed and what cub they give, eating dropped beef, the medallion, wing
 * essences, ghosts, natural group spawns, and the rest after a meal. The cat helper sets the
 * variant, an age of 100 and full health, and the other helpers use it. breed feeds and tames both
 * parents, then spawns the child and returns the cub's variant. group runs the natural spawner for
 * a group of three. meat drops beef on the same z of 80 as the cats, and wings reports whether an
 * essence gave a tamed cat wings.
 */
package rallatec.mocreatures.entity.passive;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.Tags;

/** The big cat: variants, breeding, ground meat and the medallion, wings, ghosts, natural spawns, hunger. */
@ExtendWith(TestGame.class)
class BigCatTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    @Test
    void theVariantSetsHealthAndAttackOfASavedAndLoadedCat() {
        // Each row is variant, max health and attack. The cat is saved to a tag and rebuilt with
        // EntityType.create, so the stats come from the loaded variant; variant 6 must load with
        // 25 health and 6 attack.
        for (int[] s : new int[][] {{1, 40, 10}, {4, 40, 11}, {6, 25, 6}, {8, 30, 7}, {9, 40, 11}}) {
            var tag = new CompoundTag();
            cat(s[0]).save(tag);
            var loaded = (MoCBigCat) EntityType.create(tag, TestGame.level()).orElseThrow();
            assertEquals(s[1], loaded.getMaxHealth());
            assertEquals(s[2], loaded.getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
    }

    @Test
    void onlyAllowedPairsMateAndCubsFollowTheirParentsAtFullHealth() {
        // breed returns the cub's variant, or -1 when the pair may not mate. 1 with 4 gives 9, 6
        // with 8 gives 13, 7 with 7 gives 7, and 1 with 2 or 3 with 15 gives either parent's
        // variant.
        assertEquals(9, breed(1, 4));
        assertEquals(13, breed(6, 8));
        assertEquals(7, breed(7, 7));
        assertTrue(Set.of(1, 2).contains(breed(1, 2)));
        assertTrue(Set.of(3, 15).contains(breed(3, 15)));
        // These pairs are refused, including two of variant 9, the cub of 1 and 4.
        for (int[] pair : new int[][] {{1, 3}, {2, 15}, {6, 7}, {2, 4}, {9, 9}}) {
            assertEquals(-1, breed(pair[0], pair[1]));
        }
    }

    @Test
    void aYoungCatEatsMeatOffTheGroundAndThenTakesTheMedallion() {
        var player = TestGame.player();
        // Spawned directly, without the cat helper, so it keeps its spawn age, and the medallion
        // is refused at first.
        var cat = TestGame.spawn(MoCEntities.BIG_CAT.get(), 0, 80);
        TestGame.hold(player, MoCItems.MEDALLION.get());
        player.interactOn(cat, HAND);
        assertFalse(cat.isTamed());
        var meat = meat(6);
        // Waits at most 40 ticks for the cat to reach and eat the beef at x 6, which it must have
        // walked past x 4 to do.
        for (int i = 0; i < 40 && !meat.isRemoved(); i++) {
            TestGame.tick(1);
        }
        assertTrue(meat.isRemoved());
        assertTrue(cat.getX() > 4);
        // The medallion is still in the hand, and once the cat has eaten, the same use tames it.
        player.interactOn(cat, HAND);
        assertEquals(player.getUUID(), cat.getOwnerUUID());
    }

    @Test
    void essencesGiveWingsOnlyToTheirVariantsOfTamedGrownCats() {
        assertTrue(wings(cat(1), MoCItems.ESSENCE_LIGHT.get()));
        assertTrue(wings(cat(8), MoCItems.ESSENCE_DARKNESS.get()));
        assertFalse(wings(cat(8), MoCItems.ESSENCE_LIGHT.get()));
        assertFalse(wings(cat(2), MoCItems.ESSENCE_LIGHT.get()));
        assertFalse(wings(cat(1), MoCItems.ESSENCE_DARKNESS.get()));
        var young = cat(1);
        // The cat helper sets an age of 100, and that counts as grown. At 50 the essence is
        // refused.
        young.setMoCAge(50);
        assertFalse(wings(young, MoCItems.ESSENCE_LIGHT.get()));
    }

    @Test
    void aTamedCatMayComeBackAsAGhostThatCountsAsItsOwnersPet() {
        var owner = TestGame.newPlayer("CatOwner");
        var level = TestGame.level();
        MoCBigCat ghost = null;
        // Each attempt clears the world and kills a new tamed cat. With one chance in four per
        // death, all 200 attempts fail with a chance of (3/4)^200, which is negligible.
        for (int i = 0; i < 200 && ghost == null; i++) { // one death in 4 brings a ghost
            TestGame.clear();
            var cat = cat(8);
            cat.tame(owner);
            cat.hurt(level.damageSources().generic(), 100);
            ghost = level.getEntitiesOfClass(MoCBigCat.class, cat.getBoundingBox()).stream().findFirst().orElse(null);
        }
        assertNotNull(ghost);
        // The ghost keeps variant 8 and its full health of 30, which matches variant 8's row in
        // the stats test.
        assertTrue(ghost.isGhost() && ghost.isTamed() && ghost.isOwnedBy(owner) && ghost.getVariant() == 8 && ghost.getHealth() == 30);
        // Every attempt tamed a new cat, yet the count is 1, so a dead cat leaves the count and
        // only the ghost is in it.
        assertEquals(1, MoCPetData.get(level).getTamedCount(owner.getUUID()));
    }

    @Test
    void naturalSpawnsTakeTheBiomesVariantForTheWholeGroup() {
        var level = TestGame.level();
        level.setDayTime(1000);
        level.setBiome(20, 80, new Biome(Set.of(Tags.Biomes.IS_SNOWY)));
        List<MoCBigCat> snowy = group(20);
        // The biome is set back before the asserts, so a failure does not leave the snowy biome
        // for later tests.
        level.setBiome(20, 80, Biome.PLAINS);
        assertEquals(3, snowy.size());
        for (MoCBigCat cat : snowy) {
            assertEquals(7, cat.getVariant());
            assertEquals(25, cat.getHealth());
        }
        for (int i = 0; i < 5; i++) {
            List<Integer> group = group(24).stream().map(MoCBigCat::getVariant).distinct().toList();
            assertEquals(1, group.size());
            // Each plains group has one variant, taken from this set.
            assertTrue(Set.of(1, 2, 3, 4, 5, 8, 15).contains(group.get(0)));
        }
    }

    @Test
    void aFedCatLeavesFoodAloneUntilItsMealWearsOff() {
        var cat = cat(4);
        var pig = TestGame.spawn(EntityType.PIG, 4, 84);
        cat.setTarget(pig);
        var first = meat(2);
        // The first meal is eaten within 10 ticks and clears the cat's pig target.
        TestGame.tick(10);
        assertTrue(first.isRemoved());
        assertNull(cat.getTarget());
        pig.discard();
        var second = meat(4);
        // 1200 ticks of rest; the 600 ticks of love that a meal starts end before it
        TestGame.tick(1100);
        assertFalse(second.isRemoved());
        TestGame.tick(200);
        // the cat strolls meanwhile, so the meat is put beside it
        second.moveTo(cat.getX() + 1, cat.getY(), cat.getZ());
        TestGame.tick(1);
        assertTrue(second.isRemoved());
    }

    private static MoCBigCat cat(int variant) {
        var cat = TestGame.spawn(MoCEntities.BIG_CAT.get(), 0, 80);
        cat.setVariant(variant);
        cat.setMoCAge(100);
        // Health is set after the variant, since the variant changes the max health.
        cat.setHealth(cat.getMaxHealth());
        return cat;
    }

    private static List<MoCBigCat> group(int x) {
        return NaturalSpawner.spawnGroup(TestGame.level(), MoCEntities.BIG_CAT.get(), new BlockPos(x, 64, 80), 3,
                MobSpawnType.NATURAL).stream().map(m -> (MoCBigCat) m).toList();
    }

    private static ItemEntity meat(double x) {
        var meat = new ItemEntity(TestGame.level(), x, 64, 80, new ItemStack(Items.BEEF));
        TestGame.level().addFreshEntity(meat);
        return meat;
    }

    /**
     * Tames the cat to the shared player and uses the essence on it. The essence must be used up
     * exactly when the cat gets wings.
     */
    private static boolean wings(MoCBigCat cat, Item essence) {
        cat.tame(TestGame.player());
        var stack = TestGame.hold(TestGame.player(), essence);
        TestGame.player().interactOn(cat, HAND);
        assertEquals(cat.isFlyer(), stack.isEmpty());
        return cat.isFlyer();
    }

    private static int breed(int a, int b) {
        TestGame.clear();
        MoCBigCat x = cat(a), y = cat(b);
        for (MoCBigCat c : List.of(x, y)) {
            c.tame(TestGame.player());
            TestGame.hold(TestGame.player(), Items.BEEF);
            // Both parents are tamed and fed beef before the mating check.
            TestGame.player().interactOn(c, HAND);
        }
        if (!x.canMate(y)) {
            return -1;
        }
        x.spawnChildFromBreeding(TestGame.level(), y);
        // Only babies inside the first parent's box are counted, and there must be exactly one
        // cub, at full health.
        List<MoCBigCat> cubs = TestGame.level().getEntitiesOfClass(MoCBigCat.class, x.getBoundingBox(), MoCBigCat::isBaby);
        assertEquals(1, cubs.size());
        assertEquals(cubs.get(0).getMaxHealth(), cubs.get(0).getHealth());
        return cubs.get(0).getVariant();
    }
}
