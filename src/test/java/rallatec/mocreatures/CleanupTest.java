/*
 * Tests the moccleanup console command against a running test game. Mobs carry a byte under ORIGIN
 * in their persistent data, and old gives a spawned mob the look of an old one by deleting that
 * tag. After a restart, fresh mobs read 2 and old ones read 1; start removes unprotected old mobs
 * and turns protected ones to 3. now finds an entity by UUID in the current level, so checks after
 * a restart see whatever that level then holds.
 */
package rallatec.mocreatures;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.entity.passive.MoCBigCat;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.NaturalSpawner;
import net.neoforged.fml.loading.StandInLauncher;

/** The old-wild-mob cleanup: origin tags, the moccleanup command, protection and the join queue. */
@ExtendWith(TestGame.class)
class CleanupTest {
    private static final String ORIGIN = "mocreatures:cleanup_origin_v1";

    @Test
    void startRemovesOnlyUnprotectedLegacyModMobs() {
        // Stopping first keeps a cleanup left enabled from removing the old mobs when the level
        // restarts.
        op("stop");
        var level = TestGame.level();
        var deer = MoCEntities.DEER.get();
        var cat = MoCEntities.BIG_CAT.get();
        // Natural spawning, a spawn egg and a plain test spawn are the three ways a fresh mob
        // arrives; all three must read 2 after the restart.
        List<Entity> fresh = new ArrayList<>(NaturalSpawner.spawnGroup(level, MoCEntities.TURTLE.get(),
                new BlockPos(40, 64, 40), 1, MobSpawnType.NATURAL));
        fresh.add(deer.spawn(level, new BlockPos(42, 64, 40), MobSpawnType.SPAWN_EGG));
        fresh.add(TestGame.spawn(deer, 44, 40));
        List<Entity> legacy = List.of(old(deer, 46), old(MoCEntities.TURTLE.get(), 48));
        // ridden is not ridden yet; the pig only mounts it after the restart, and that alone must
        // protect it.
        Mob named = old(deer, 50), leashed = old(deer, 52), ridden = old(deer, 54);
        MoCBigCat tamed = old(cat, 56), saddled = old(cat, 58), chested = old(cat, 60), carrying = old(cat, 62);
        named.setCustomName(Component.literal("Bambi"));
        leashed.setLeashedTo(TestGame.player(), true);
        tamed.setTamed(true);
        saddled.setSaddled(true);
        chested.setChested(true);
        carrying.getInventory().setItem(0, new ItemStack(Items.BEEF));
        // A vanilla pig must never get an origin tag and must survive the cleanup.
        var pig = TestGame.spawn(EntityType.PIG, 64, 40);
        List<Entity> kept = List.of(named, leashed, ridden, tamed, saddled, chested, carrying);

        TestGame.restart();
        fresh.forEach(e -> assertEquals(2, origin(e)));
        legacy.forEach(e -> assertEquals(1, origin(e)));
        assertFalse(now(pig).getPersistentData().contains(ORIGIN));
        now(pig).startRiding(now(ridden));
        // Preview counts only the two unprotected old mobs; the seven protected ones still read 1
        // afterwards, and nothing is removed yet.
        assertTrue(op("preview").get(0).startsWith("Would remove 2 loaded"));
        kept.forEach(e -> assertEquals(1, origin(e)));
        var guest = TestGame.newPlayer("Guest");
        // At permission level 1, start must answer with an error and leave the old mobs in place.
        guest.permissionLevel = 1;
        assertTrue(StandInLauncher.runCommand(guest.getServer(), guest.createCommandSourceStack(), "moccleanup start").get(0).startsWith("ERROR: "));
        TestGame.game().server().getPlayerList().remove(guest);
        legacy.forEach(e -> assertNotNull(now(e)));

        // Start removes exactly the two unprotected old mobs, and after it the protected ones read
        // 3.
        assertTrue(op("start").get(0).startsWith("Removed 2 loaded"));
        legacy.forEach(e -> assertNull(now(e)));
        kept.forEach(e -> assertEquals(3, origin(e)));
        fresh.forEach(e -> assertNotNull(now(e)));
        assertNotNull(now(pig));
        // Stopping again leaves the cleanup paused for whichever test runs next.
        op("stop");
    }

    @Test
    void cleanupStaysOnAcrossARestartAndTakesLegacyMobsAsTheyJoin() {
        // This deer is spawned after start, so it only counts as old because old strips its tag.
        op("start");
        var late = old(MoCEntities.DEER.get(), 40);
        TestGame.restart();
        // Straight after the restart the deer is still loaded; it must be gone after one tick,
        // which shows mobs are taken as they join.
        assertNotNull(now(late));
        TestGame.tick(1);
        assertNull(now(late));
        assertTrue(op("status").get(0).startsWith("Old-wild-mob cleanup: enabled; removed "));

        late = old(MoCEntities.DEER.get(), 44);
        TestGame.restart();
        // Stop comes before any tick, so the second deer must survive two ticks and status must
        // read paused.
        assertEquals(List.of("Old-wild-mob cleanup paused."), op("stop"));
        TestGame.tick(2);
        assertNotNull(now(late));
        assertTrue(op("status").get(0).startsWith("Old-wild-mob cleanup: paused; "));
    }

    private static List<String> op(String args) {
        CommandSourceStack console = TestGame.game().server().createCommandSourceStack();
        return StandInLauncher.runCommand(console.getServer(), console, "moccleanup " + args);
    }

    /**
     * The mob spawns at (x, 40) through TestGame.spawn, and then the tag is stripped so it reads
     * as an old mob.
     */
    private static <T extends Entity> T old(EntityType<T> type, double x) {
        T mob = TestGame.spawn(type, x, 40);
        mob.getPersistentData().remove(ORIGIN);
        return mob;
    }

    private static Entity now(Entity before) {
        for (Entity e : TestGame.level().getAllEntities()) {
            if (e.getUUID().equals(before.getUUID())) {
                return e;
            }
        }
        return null;
    }

    private static byte origin(Entity e) {
        // Reads 0 when the tag is missing, since CompoundTag.getByte defaults to 0; throws a
        // NullPointerException if the entity is gone.
        return now(e).getPersistentData().getByte(ORIGIN);
    }
}
