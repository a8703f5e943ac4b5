// Stand-in for the NeoForge loader and the game's start: loads the mod, starts a server, logs a player in, runs the console.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger("StandIn");
    private static final String MOD_PACKAGE = "rallatec";
    private static IEventBus modBus;

    public record Game(MinecraftServer server, ServerPlayer player) {
    }

    private StandInLauncher() {}

    /** Starts the game in ./run/world, then runs console commands from standard input until it ends. */
    public static void main(String[] args) throws IOException {
        Game game = start(Paths.get(args.length > 0 ? args[0] : "run/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                for (String reply : runCommand(game.server(), game.server().createCommandSourceStack(), line.trim())) {
                    System.out.println(reply);
                }
            }
        }
        stop(game);
        LOGGER.info("Stopped");
    }

    /** Loads the mod once per process, then starts a server on the world folder and logs the player in. */
    public static Game start(Path worldFolder) {
        if (modBus == null) {
            loadMods();
        }
        MinecraftServer server = new MinecraftServer(worldFolder);
        // A flat floor of 64 blocks from y 0 (bedrock at 0, dirt up to 62, grass at 63) takes the
        // place of Minecraft's generated overworld.
        server.createLevel(Level.OVERWORLD, 0, floor(List.of(Blocks.BEDROCK, Blocks.DIRT, Blocks.GRASS_BLOCK), List.of(1, 62, 1)));
        readDimensions(server);
        server.start();
        ServerLevel overworld = server.overworld();
        ServerPlayer player = new ServerPlayer(server, overworld,
                new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player"));
        player.permissionLevel = 4;
        player.moveTo(0.5, overworld.getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, 0.0F, 0.0F);
        Minecraft.getInstance().player = player;
        server.getPlayerList().placeNewPlayer(player);
        LOGGER.info("Player {} logged in to {}", player.getName().getString(), overworld.dimension().location());
        return new Game(server, player);
    }

    public static void stop(Game game) {
        game.server().stopServer();
    }

    /** Runs one console command line and ticks the server once; answers the replies. */
    public static List<String> runCommand(MinecraftServer server, CommandSourceStack source, String command) {
        server.getCommands().performPrefixedCommand(source, command);
        // One tick per command, where a running Minecraft server ticks twenty times a second by
        // itself.
        server.tickServer();
        return source.replies;
    }

    private static void loadMods() {
        modBus = BusBuilder.builder().build();
        List<Class<?>> classes = modClasses();
        // Common mod classes first, then the client-only ones, as a client constructs them.
        List<Class<?>> mods = new ArrayList<>(classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).toList());
        // Every mod class is constructed, client-only ones last, even on a server; NeoForge
        // constructs only the classes whose dist includes the running side.
        mods.sort((a, b) -> Boolean.compare(isClientOnly(a), isClientOnly(b)));
        for (Class<?> mod : mods) {
            try {
                // Only a constructor taking exactly an IEventBus and a ModContainer is found here;
                // NeoForge also accepts other parameter lists, such as one with a Dist.
                mod.getConstructor(IEventBus.class, ModContainer.class)
                        .newInstance(modBus, new ModContainer(mod.getAnnotation(Mod.class).value()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct mod class " + mod.getName(), e);
            }
            LOGGER.info("Constructed mod class {}", mod.getName());
        }
        for (Class<?> subscriber : classes) {
            if (subscriber.isAnnotationPresent(EventBusSubscriber.class)) {
                // Each subscriber joins the game bus whatever its side; NeoForge can also limit
                // one to a side or put it on the mod bus.
                NeoForge.EVENT_BUS.register(subscriber);
                LOGGER.info("Registered event subscriber {}", subscriber.getName());
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBus.post(new RegisterEvent((MappedRegistry<?>) registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        Minecraft.boot(modBus);
        LOGGER.info("Registered by the mod: {} entity types, {} items, {} blocks, {} sound events", count(BuiltInRegistries.ENTITY_TYPE), count(BuiltInRegistries.ITEM), count(BuiltInRegistries.BLOCK),
                count(BuiltInRegistries.SOUND_EVENT));
    }

    private static boolean isClientOnly(Class<?> mod) {
        Dist[] dist = mod.getAnnotation(Mod.class).dist();
        return dist.length == 1 && dist[0] == Dist.CLIENT;
    }

    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).count();
    }

    private static List<Class<?>> modClasses() {
        List<Class<?>> classes = new ArrayList<>();
        try {
            for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources(MOD_PACKAGE))) {
                Path root = Paths.get(url.toURI()).getParent();
                try (Stream<Path> files = Files.walk(root.resolve(MOD_PACKAGE))) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                        classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false,
                                StandInLauncher.class.getClassLoader()));
                    }
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan the mod's classes", e);
        }
        return classes;
    }

    private static final Pattern BLOCK_LAYER = Pattern.compile("\"block\"\\s*:\\s*\"([^\"]+)\"\\s*,\\s*\"height\"\\s*:\\s*(\\d+)");
    private static final Pattern TYPE = Pattern.compile("\"type\"\\s*:\\s*\"([^\"]+:[^\"]+)\"");
    private static final Pattern MIN_Y = Pattern.compile("\"min_y\"\\s*:\\s*(-?\\d+)");

    /** Adds a level for every data/<ns>/dimension/<name>.json with a flat generator: its layers from the type's min_y. */
    private static void readDimensions(MinecraftServer server) {
        try {
            for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources("data"))) {
                Path data = Paths.get(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.filter(f -> f.getParent().getFileName().toString().equals("dimension")).toList()) {
                        String namespace = file.getParent().getParent().getFileName().toString();
                        String name = file.getFileName().toString().replace(".json", "");
                        String json = Files.readString(file);
                        Matcher type = TYPE.matcher(json);
                        int minY = 0;
                        if (type.find()) {
                            ResourceLocation typeId = ResourceLocation.parse(type.group(1));
                            Matcher m = MIN_Y.matcher(Files.readString(data.resolve(typeId.getNamespace() + "/dimension_type/" + typeId.getPath() + ".json")));
                            minY = m.find() ? Integer.parseInt(m.group(1)) : 0;
                        }
                        List<Block> blocks = new ArrayList<>();
                        List<Integer> heights = new ArrayList<>();
                        Matcher layer = BLOCK_LAYER.matcher(json);
                        // Only block and height pairs written in that order are read, so a
                        // generator that is not flat gives an empty floor instead of Minecraft's
                        // terrain.
                        while (layer.find()) {
                            blocks.add(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(layer.group(1))));
                            heights.add(Integer.parseInt(layer.group(2)));
                        }
                        server.createLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(namespace, name)),
                                minY, floor(blocks, heights));
                        LOGGER.info("Added dimension {}:{}", namespace, name);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the dimensions", e);
        }
    }

    private static List<BlockState> floor(List<Block> blocks, List<Integer> heights) {
        List<BlockState> floor = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            floor.addAll(Collections.nCopies(heights.get(i), blocks.get(i).defaultBlockState()));
        }
        return floor;
    }
}
