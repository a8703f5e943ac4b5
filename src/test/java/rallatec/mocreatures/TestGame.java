/*
 * Starts the mod's game lazily on the first game() call and hands every test the same server,
 * overworld and first player through static accessors. As a JUnit extension, beforeEach empties
 * all levels of non-player entities and records the player's held stack, position and the
 * overworld day time. afterEach logs out every other player, closes any client screen and writes
 * those values back. The helpers spawn at ground height 64, tick the server by direct calls and
 * read results back, so each test is a plain sequence of calls.
 */
package rallatec.mocreatures;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;

/**
 * The game every test drives: the mod is loaded once through the stand-in's launcher and a server runs on a
 * temporary world folder, so tests go through the same start as the README's start command. As an extension it
 * gives each test empty ground and puts back what tests change on the shared world: the player's held item and
 * place, the time of day, the client screen and the extra players they logged in.
 */
public final class TestGame implements BeforeEachCallback, AfterEachCallback {
    /**
     * Null until the first game() call and replaced by restart(), so callers must fetch player()
     * and level() again after a restart instead of keeping old references.
     */
    private static StandInLauncher.Game game;
    /**
     * Kept so that restart() starts the new server on the same saved world.
     */
    private static Path folder;
    /**
     * Holds everything written to System.err during the first start; it stays empty until game()
     * has run once.
     */
    private static String bootLog = "";
    /**
     * These per-test fields are filled by beforeEach and written back by afterEach.
     */
    private ItemStack held;
    private long time;
    private Vec3 place;

    @Override
    public void beforeEach(ExtensionContext context) {
        // Clearing first means the values are recorded on an empty world, and entities left by an
        // earlier test cannot interfere with this one.
        clear();
        // Taken before the test's own hold() calls replace the stack in the hand.
        held = player().getMainHandItem();
        time = level().dayTime();
        place = player().position();
    }

    /**
     * List.copyOf takes a fixed copy of the level's players before any is removed, so the loop
     * never walks a list it is changing; the first player is skipped and restored below.
     */
    @Override
    public void afterEach(ExtensionContext context) {
        // Every other player a test logged in is logged out again.
        List.copyOf(level().players()).stream().filter(other -> other != player())
                .forEach(other -> game().server().getPlayerList().remove((ServerPlayer) other));
        // Closes any screen a test opened on the client, so the next test starts without one.
        Minecraft.getInstance().setScreen(null);
        player().setItemInHand(InteractionHand.MAIN_HAND, held);
        level().setDayTime(time);
        // Only the coordinates recorded in beforeEach are set back; rotation is left as the test
        // left it.
        player().moveTo(place.x, place.y, place.z);
    }

    public static StandInLauncher.Game game() {
        if (game == null) {
            // System.err is teed: every byte goes both to the real stream and to log, so the start
            // stays visible in the console and bootLog() can still read it afterwards.
            PrintStream err = System.err;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            System.setErr(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    log.write(b);
                    err.write(b);
                }
            }, true));
            try {
                folder = Files.createTempDirectory("mocworld");
                game = StandInLauncher.start(folder);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                // The finally block puts the original stream back even when the start throws, so
                // later output is never captured.
                System.setErr(err);
            }
            // Only reached when the start succeeded; on failure game stays null and the next call
            // tries again.
            bootLog = log.toString();
        }
        return game;
    }

    /** What the launcher logged while loading the mod and starting. */
    public static String bootLog() {
        // Forces the lazy start, so the log is filled before it is read.
        game();
        return bootLog;
    }

    public static ServerLevel level() {
        return game().server().overworld();
    }

    public static ServerPlayer player() {
        return game().player();
    }

    /** Saves and stops the server, then starts a new one on the same world folder. */
    public static void restart() {
        StandInLauncher.stop(game());
        // The old game's player and level objects belong to the stopped server, which is why
        // callers re-fetch them.
        game = StandInLauncher.start(folder);
    }

    /** Removes every entity but the players from every level, so a test starts on empty ground. */
    public static void clear() {
        // getAllLevels covers every dimension, not only the overworld.
        for (ServerLevel level : game().server().getAllLevels()) {
            level.getAllEntities().forEach(e -> {
                if (!(e instanceof Player)) {
                    e.discard();
                }
            });
        }
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each call runs one full server tick synchronously, so when tick(n) returns, n ticks
            // of AI and world updates have happened.
            game().server().tickServer();
        }
    }

    /** A new entity standing on the overworld's ground at x, z. */
    public static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.create(level());
        // Height 64 is the ground height the other helpers assume: near() searches y 60 to 70, and
        // useOnGround() targets block y 63.
        entity.moveTo(x, 64, z, 0.0F, 0.0F);
        level().addFreshEntity(entity);
        return entity;
    }

    /** Another player logged in next to the first, logged out again after the test. */
    public static ServerPlayer newPlayer(String name) {
        // A random UUID each time keeps two players with the same name distinct.
        ServerPlayer other = new ServerPlayer(game().server(), level(), new GameProfile(UUID.randomUUID(), name));
        other.moveTo(0.5, 64, 0.5, 0.0F, 0.0F);
        game().server().getPlayerList().placeNewPlayer(other);
        return other;
    }

    /** The one entity of the kind standing near x, z. */
    public static <T extends Entity> T near(Class<T> kind, double x, double z) {
        // The box reaches 1.5 blocks each way and y 60 to 70; for near(kind, 9, 9) it spans x and
        // z from 7.5 to 10.5.
        List<T> found = level().getEntitiesOfClass(kind, new AABB(x - 1.5, 60, z - 1.5, x + 1.5, 70, z + 1.5));
        // Fails with the class's simple name when none or several are found, so callers must clear
        // the world or space their entities apart.
        assertEquals(1, found.size(), kind.getSimpleName());
        return found.get(0);
    }

    /** The player uses the held item on the top of the ground block at x, z. */
    public static InteractionResult useOnGround(Player p, int x, int z) {
        // Aims at the UP face of block (x, 63, z) at its top centre; for x = z = 40 that is block
        // (40, 63, 40), hit at 40.5, 64, 40.5.
        return p.getMainHandItem().useOn(new UseOnContext(p, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(x + 0.5, 64, z + 0.5), Direction.UP, new BlockPos(x, 63, z), false)));
    }

    /** Draws the entity through its renderer, as the game's render dispatcher does. */
    public static MultiBufferSource.BufferSource draw(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Draws at the origin with yaw 0, partial tick 1 and full brightness; tests then read the
        // returned buffers for vertex counts, colours and positions.
        Minecraft.getInstance().getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 1, new PoseStack(), buffers,
                LightTexture.FULL_BRIGHT);
        return buffers;
    }

    /** Puts a stack of the item in the player's main hand and returns it. */
    public static ItemStack hold(Player player, ItemLike item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** The player's stack of this item; fails when the inventory has none. */
    public static ItemStack carried(Player player, ItemLike item) {
        // Searches only the main inventory list and returns the first match; orElseThrow fails the
        // test when there is none.
        return player.getInventory().items.stream().filter(stack -> stack.is(item.asItem())).findFirst().orElseThrow();
    }
}
