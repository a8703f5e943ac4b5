/*
 * Checks the existing creatures' rules through their visible effects: a turtle hiding and being
 * tamed, named turtles' drops, werewolf forms by day and night, and weapon damage on each form. It
 * also covers drops by form and looting, the fire variant, monsters on peaceful and in daylight,
 * MoC age growth and saving, and the staff of portal. Most work happens at x 100, z 0 through the
 * helpers at the bottom: wolf(), turtle() and human() spawn there, and kill() deals 100 damage,
 * gathers item drops around the victim and clears the world. use() fires the staff and returns
 * where the player ended up.
 */
package rallatec.mocreatures.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.entity.passive.MoCTurtle;
import rallatec.mocreatures.entity.passive.MoCWerewolf;
import rallatec.mocreatures.registry.MoCDimensions;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Turtle, werewolf, monsters, ageing, the staff of portal and looting. */
@ExtendWith(TestGame.class)
class ExistingCreaturesTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    @Test
    void aTurtleHidesFromStrangersAndIsTamedWithMelonOrCane() {
        var stranger = TestGame.newPlayer("Stranger");
        var turtle = turtle();
        // It must not stroll off while the distances are measured.
        turtle.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.0);
        // The stranger stands dx blocks from the turtle: it hides at 2.5 and 4.4 blocks but not at
        // 3.5 or 4.6.
        assertFalse(hides(turtle, stranger, 3.5));
        assertTrue(hides(turtle, stranger, 2.5));
        assertTrue(hides(turtle, stranger, 4.4));
        assertFalse(hides(turtle, stranger, 4.6));
        // Sugar must be refused; tame() also checks that the turtle is not tamed by it.
        assertFalse(tame(turtle, stranger, Items.SUGAR));
        assertTrue(tame(turtle, stranger, Items.MELON_SLICE));
        // Once tamed, the owner no longer makes it hide at 2.5 blocks.
        assertFalse(hides(turtle, stranger, 2.5));
        // A second, new turtle shows that sugar cane tames as well.
        assertTrue(tame(turtle(), stranger, Items.SUGAR_CANE));
    }

    @Test
    void turtlesNamedForTheFourBrothersDropTheirWeapons() {
        // The fifth name, Shelly, is the control: weapons.subList(4, 4) is empty, so that turtle
        // must drop nothing.
        String[] names = {"Leonardo", "Donatello", "Michelangelo", "Raphael", "Shelly"};
        List<Item> weapons = List.of(MoCItems.KATANA.get(), MoCItems.BO.get(), MoCItems.NUNCHAKU.get(), MoCItems.SAI.get());
        for (int i = 0; i < names.length; i++) {
            TestGame.clear();
            var turtle = turtle();
            turtle.setCustomName(Component.literal(names[i]));
            // For i = 1, Donatello, the expected drops are subList(1, 2), which holds only the bo.
            assertEquals(weapons.subList(i, Math.min(i + 1, 4)), kill(turtle, generic()));
        }
    }

    @Test
    void aWerewolfIsHumanByDayAndAWolfByNight() {
        var wolf = human();
        // human() spawns at day time 1000, so the werewolf starts as a human with 15 health and
        // speed 0.15.
        assertForm(wolf, true, 15, 0.15);
        // 14000 is night; the loop waits up to 1000 ticks for the change.
        TestGame.level().setDayTime(14000);
        for (int i = 0; i < 1000 && wolf.isHumanForm(); i++) {
            TestGame.tick(1);
        }
        // As a wolf, both max and current health are 40, so the change also refills health.
        assertForm(wolf, false, 40, 0.3);
        TestGame.level().setDayTime(1000);
        // Hurting it for 30 before morning checks that it still comes back as a human at full
        // health, 15.
        wolf.hurt(generic(), 30);
        for (int i = 0; i < 1000 && !wolf.isHumanForm(); i++) {
            TestGame.tick(1);
        }
        assertForm(wolf, true, 15, 0.15);
    }

    @Test
    void onlySilverHurtsTheWolfFormMuch() {
        var player = TestGame.player();
        var wolf = wolf();
        var man = human();
        TestGame.hold(player, MoCItems.SILVER_SWORD.get());
        player.attack(wolf);
        assertEquals(19, wolf.getHealth()); // the silver sword hits for 7
        TestGame.hold(player, MoCItems.KATANA.get());
        player.attack(wolf);
        player.attack(man);
        // The katana takes one point from the wolf, 19 to 18, but takes the man from 15 to 9;
        // generic damage of 5 then lands in full, 18 to 13.
        assertEquals(18, wolf.getHealth());
        assertEquals(9, man.getHealth());
        wolf.hurt(generic(), 5);
        assertEquals(13, wolf.getHealth());
    }

    @Test
    void dropsFollowTheFormAndTheKillersLooting() {
        var player = TestGame.player();
        // The stack is kept so that looting can be added to the held sword later.
        var sword = TestGame.hold(player, MoCItems.SILVER_SWORD.get());
        var hit = TestGame.level().damageSources().playerAttack(player);
        Set<Item> tools = Set.of(Items.WOODEN_SHOVEL, Items.WOODEN_AXE, Items.WOODEN_SWORD, Items.WOODEN_HOE, Items.WOODEN_PICKAXE, Items.STICK);
        int humanDrops = 0, wolfDrops = 0, most = 0;
        // Forty kills of each form, because drops are random: a human drops at most two items from
        // the wooden tools and the stick, and a wolf drops at most two items, none of those.
        for (int i = 0; i < 40; i++) {
            List<Item> asHuman = kill(human(), hit), asWolf = kill(wolf(), hit);
            assertTrue(tools.containsAll(asHuman) && asHuman.size() <= 2 && asWolf.size() <= 2
                    && asWolf.stream().noneMatch(tools::contains));
            humanDrops += asHuman.size();
            wolfDrops += asWolf.size();
        }
        assertTrue(humanDrops > 0 && wolfDrops > 0);
        // With Looting III on the sword, up to 100 more humans are killed until one drops more
        // than two items.
        sword.enchant(TestGame.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 3);
        for (int i = 0; i < 100 && most <= 2; i++) {
            most = Math.max(most, kill(human(), hit).size());
        }
        assertTrue(most > 2);
    }

    @Test
    void theFireVariantIsFireImmuneAndSetsItsVictimAlight() {
        // Variant 4 must set the pig alight and take no fire damage; variant 1 must do neither,
        // and hurt() reports whether damage was taken.
        for (int variant : new int[] {4, 1}) {
            var wolf = wolf();
            wolf.setVariant(variant);
            // A new pig each round at 101, 0, one block from the wolf.
            Pig pig = TestGame.spawn(EntityType.PIG, 101, 0);
            assertTrue(wolf.doHurtTarget(pig));
            assertEquals(variant == 4, pig.isOnFire());
            assertEquals(variant == 1, wolf.hurt(TestGame.level().damageSources().onFire(), 5));
        }
    }

    @Test
    void monstersSparePlayersOnPeacefulAndOptedInOnesBurnByDay() {
        var level = TestGame.level();
        var difficulty = level.getDifficulty();
        var wolf = wolf();
        Pig pig = TestGame.spawn(EntityType.PIG, 101, 0);
        assertTrue(wolf.canAttack(TestGame.player()));
        // The difficulty is changed through the server with its force flag set, and the old
        // difficulty is restored right after.
        level.getServer().setDifficulty(Difficulty.PEACEFUL, true);
        assertFalse(wolf.canAttack(TestGame.player()));
        assertTrue(wolf.canAttack(pig));
        level.getServer().setDifficulty(difficulty, true);
        var burner = TestGame.spawn(MoCEntities.SILVER_SKELETON.get(), 102, 0);
        // At 14000 the silver skeleton does not burn; one tick at 1000 sets it alight, while the
        // werewolf stays unlit.
        level.setDayTime(14000);
        TestGame.tick(1);
        assertFalse(burner.isOnFire());
        level.setDayTime(1000);
        TestGame.tick(1);
        assertTrue(burner.isOnFire());
        assertFalse(wolf.isOnFire());
    }

    @Test
    void ageGrowsOnTheServerScalesTheBodyAndIsSavedWithinItsRange() {
        var turtle = turtle();
        turtle.setMoCAge(0);
        // At age 0 the scale is 0.4, and it grows linearly to 1.0 at age 100.
        assertEquals(0.4F, turtle.getAgeScale());
        TestGame.tick(3000);
        int age = turtle.getMoCAge();
        assertTrue(age > 0 && age < 100);
        // Age 50, for example, gives 0.4 + 0.6 * 50 / 100 = 0.7.
        assertEquals(0.4F + 0.6F * age / 100, turtle.getAgeScale(), 1e-6);
        var tag = new CompoundTag();
        turtle.save(tag);
        assertEquals(age, load(tag).getMoCAge());
        // A saved age of 150 still scales to no more than 1.0, and a negative saved age loads as
        // 0.
        tag.putInt("MoCAge", 150);
        assertEquals(1.0F, load(tag).getAgeScale());
        tag.putInt("MoCAge", -5);
        assertEquals(0, load(tag).getMoCAge());
    }

    @Test
    void theStaffOfPortalTakesThePlayerToTheLairAndBack() {
        var server = TestGame.game().server();
        var lair = server.getLevel(MoCDimensions.WYVERN_LAIR);
        var player = TestGame.player();
        var was = player.position();
        // The start lies in block 10, -4, whose centre is 10.5, -3.5; the trip back lands there
        // one block up, at y 65.
        player.moveTo(10.3, 64, -3.7);
        var staff = TestGame.hold(player, MoCItems.STAFF_PORTAL.get());
        // The first use builds the portal at the lair's origin and puts the player at 0.5, 65,
        // 0.5, above the quartz block at 0, 64, 0.
        assertEquals(new Vec3(0.5, 65, 0.5), use(staff, lair));
        assertTrue(lair.getBlockState(new BlockPos(0, 64, 0)).is(Blocks.QUARTZ_BLOCK));
        assertEquals(new Vec3(10.5, 65, -3.5), use(staff, server.overworld()));
        // a second build would stand on the first one's top bar
        assertEquals(new Vec3(0.5, 65, 0.5), use(staff, lair));
        // Three uses leave three points of damage on the staff.
        assertEquals(3, staff.getDamageValue());
        // A fresh, unused staff takes the player from the lair to 0.5, 64, 0.5 in the overworld
        // instead of back to 10.5, 65, -3.5.
        assertEquals(new Vec3(0.5, 64, 0.5), use(TestGame.hold(player, MoCItems.STAFF_PORTAL.get()), server.overworld()));
        player.moveTo(was.x, was.y, was.z);
    }

    private static Vec3 use(ItemStack staff, ServerLevel to) {
        var player = TestGame.player();
        // The level is read right after the call, so use() must move the player at once.
        staff.use(player.level(), player, HAND);
        assertSame(to, player.level());
        return player.position();
    }

    private static boolean hides(MoCTurtle turtle, ServerPlayer player, double dx) {
        // The stranger stands dx blocks east of the turtle at 100, 0, for one tick before hiding
        // is read.
        player.moveTo(100 + dx, 64, 0);
        TestGame.tick(1);
        return turtle.isHiding();
    }

    private static boolean tame(MoCTurtle turtle, ServerPlayer player, Item item) {
        var stack = TestGame.hold(player, item);
        player.interactOn(turtle, HAND);
        // The turtle must count as tamed exactly when the held item was used up and was not sugar.
        assertEquals(turtle.isTamed(), stack.isEmpty() && item != Items.SUGAR);
        return turtle.isOwnedBy(player);
    }

    private static MoCWerewolf wolf() {
        return TestGame.spawn(MoCEntities.WEREWOLF.get(), 100, 0);
    }

    private static MoCTurtle turtle() {
        return TestGame.spawn(MoCEntities.TURTLE.get(), 100, 0);
    }

    private static MoCWerewolf human() {
        TestGame.level().setDayTime(1000);
        // Spawned the natural way at day time 1000, which the form checks expect to give the human
        // form.
        return MoCEntities.WEREWOLF.get().spawn(TestGame.level(), new BlockPos(100, 64, 0), MobSpawnType.NATURAL);
    }

    private static void assertForm(MoCWerewolf wolf, boolean human, float health, double speed) {
        assertEquals(human, wolf.isHumanForm());
        assertEquals(health, wolf.getMaxHealth());
        assertEquals(health, wolf.getHealth());
        assertEquals(speed, wolf.getAttributeValue(Attributes.MOVEMENT_SPEED));
    }

    private static MoCTurtle load(CompoundTag tag) {
        // EntityType.create builds the entity from the type saved in the tag; orElseThrow fails
        // the test if none can be built.
        return (MoCTurtle) EntityType.create(tag, TestGame.level()).orElseThrow();
    }

    private static DamageSource generic() {
        return TestGame.level().damageSources().generic();
    }

    private static List<Item> kill(LivingEntity victim, DamageSource source) {
        // 100 damage kills every victim used here; the drops are then gathered within one block of
        // its box.
        victim.hurt(source, 100);
        List<Item> drops = TestGame.level().getEntitiesOfClass(ItemEntity.class, victim.getBoundingBox().inflate(1))
                .stream().map(e -> e.getItem().getItem()).toList();
        // Clearing removes the drops, so the next kill counts only its own items.
        TestGame.clear();
        return drops;
    }
}
