/*
 * Declares the mod's entity types in one deferred entity-type register, then hooks two mod-bus
 * listeners that give the living types their attributes and their natural-spawn placements. Each
 * static holder pairs a registry path with a builder supplier that sets hitbox size, eye height,
 * mob category and client tracking range; the supplier runs only when the registry is populated.
 * register must be called once with the mod event bus, and both listeners only call get() on
 * holders after that registration has run. Spawn placements group mobs that share a rule and send
 * every registration through one helper that fixes the heightmap and the combine mode.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.MoCSpawnRules;
import rallatec.mocreatures.entity.item.MoCEntityEgg;
import rallatec.mocreatures.entity.item.MoCEntityKittyBed;
import rallatec.mocreatures.entity.item.MoCEntityLitterBox;
import rallatec.mocreatures.entity.item.MoCEntityThrowableRock;
import rallatec.mocreatures.entity.passive.MoCAnt;
import rallatec.mocreatures.entity.passive.MoCBear;
import rallatec.mocreatures.entity.passive.MoCBee;
import rallatec.mocreatures.entity.passive.MoCBigCat;
import rallatec.mocreatures.entity.passive.MoCBird;
import rallatec.mocreatures.entity.passive.MoCBoar;
import rallatec.mocreatures.entity.passive.MoCBunny;
import rallatec.mocreatures.entity.passive.MoCButterfly;
import rallatec.mocreatures.entity.passive.MoCCrab;
import rallatec.mocreatures.entity.passive.MoCCricket;
import rallatec.mocreatures.entity.passive.MoCCrocodile;
import rallatec.mocreatures.entity.passive.MoCDeer;
import rallatec.mocreatures.entity.passive.MoCDolphin;
import rallatec.mocreatures.entity.passive.MoCDragonfly;
import rallatec.mocreatures.entity.passive.MoCDuck;
import rallatec.mocreatures.entity.passive.MoCElephant;
import rallatec.mocreatures.entity.passive.MoCEnt;
import rallatec.mocreatures.entity.passive.MoCFirefly;
import rallatec.mocreatures.entity.passive.MoCFishy;
import rallatec.mocreatures.entity.passive.MoCFly;
import rallatec.mocreatures.entity.passive.MoCFox;
import rallatec.mocreatures.entity.passive.MoCGoat;
import rallatec.mocreatures.entity.passive.MoCGolem;
import rallatec.mocreatures.entity.passive.MoCHorse;
import rallatec.mocreatures.entity.passive.MoCHorseMob;
import rallatec.mocreatures.entity.passive.MoCJellyFish;
import rallatec.mocreatures.entity.passive.MoCKitty;
import rallatec.mocreatures.entity.passive.MoCKomodo;
import rallatec.mocreatures.entity.passive.MoCMaggot;
import rallatec.mocreatures.entity.passive.MoCManticore;
import rallatec.mocreatures.entity.passive.MoCManticorePet;
import rallatec.mocreatures.entity.passive.MoCMediumFish;
import rallatec.mocreatures.entity.passive.MoCMiniGolem;
import rallatec.mocreatures.entity.passive.MoCMole;
import rallatec.mocreatures.entity.passive.MoCMouse;
import rallatec.mocreatures.entity.passive.MoCOgre;
import rallatec.mocreatures.entity.passive.MoCOstrich;
import rallatec.mocreatures.entity.passive.MoCPetScorpion;
import rallatec.mocreatures.entity.passive.MoCRaccoon;
import rallatec.mocreatures.entity.passive.MoCRat;
import rallatec.mocreatures.entity.passive.MoCRay;
import rallatec.mocreatures.entity.passive.MoCRoach;
import rallatec.mocreatures.entity.passive.MoCScorpion;
import rallatec.mocreatures.entity.passive.MoCShark;
import rallatec.mocreatures.entity.passive.MoCSilverSkeleton;
import rallatec.mocreatures.entity.passive.MoCSmallFish;
import rallatec.mocreatures.entity.passive.MoCSnail;
import rallatec.mocreatures.entity.passive.MoCSnake;
import rallatec.mocreatures.entity.passive.MoCTurkey;
import rallatec.mocreatures.entity.passive.MoCTurtle;
import rallatec.mocreatures.entity.passive.MoCWerewolf;
import rallatec.mocreatures.entity.passive.MoCWolf;
import rallatec.mocreatures.entity.passive.MoCWraith;
import rallatec.mocreatures.entity.passive.MoCWyvern;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Static-only holder: each entity type lives in a public static final field, so other code reaches
 * it as MoCEntities.NAME. In the builders, sized takes width then height in blocks, eyeHeight is
 * in blocks and clientTrackingRange is in chunks. Types without an explicit eye height fall back
 * to the builder default of 0.85 of the height: the kitty bed at height 0.4 gets about 0.34. The
 * throwable rock is the only type that sets updateInterval(2), so its position goes to clients
 * every two ticks. The category decides which natural-spawn cap a mob counts against.
 */
public final class MoCEntities {

    /**
     * Collects every entity type under the mod's namespace. It is declared above the holders
     * because static fields initialize in textual order and each holder's initializer calls
     * register on it. register only records the path and the supplier; the EntityType.Builder
     * chain runs later, when the registry event fires, so no EntityType exists at class load. In
     * every entry the string given to build equals the registry path. The full id is the mod id
     * plus that path, so the throwable rock's path is "trock", not its field name.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MoCreatures.MOD_ID);

    // --- Deer ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCDeer>> DEER = ENTITY_TYPES.register("deer",
            () -> EntityType.Builder.of(MoCDeer::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.4F).eyeHeight(1.3F)
                    .clientTrackingRange(10)
                    .build("deer"));

    // --- Boar ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCBoar>> BOAR = ENTITY_TYPES.register("boar",
            () -> EntityType.Builder.of(MoCBoar::new, MobCategory.CREATURE)
                    .sized(0.9F, 0.9F).eyeHeight(0.7F)
                    .clientTrackingRange(10)
                    .build("boar"));

    // --- Turtle ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCTurtle>> TURTLE = ENTITY_TYPES.register("turtle",
            () -> EntityType.Builder.of(MoCTurtle::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.4F).eyeHeight(0.3F)
                    .clientTrackingRange(10)
                    .build("turtle"));

    // --- Bunny ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCBunny>> BUNNY = ENTITY_TYPES.register("bunny",
            () -> EntityType.Builder.of(MoCBunny::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.5F).eyeHeight(0.4F)
                    .clientTrackingRange(8)
                    .build("bunny"));

    // --- Fox ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCFox>> FOX = ENTITY_TYPES.register("fox",
            () -> EntityType.Builder.of(MoCFox::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.7F).eyeHeight(0.5F)
                    .clientTrackingRange(10)
                    .build("fox"));

    // --- Raccoon ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCRaccoon>> RACCOON = ENTITY_TYPES.register("raccoon",
            () -> EntityType.Builder.of(MoCRaccoon::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.6F).eyeHeight(0.5F)
                    .clientTrackingRange(10)
                    .build("raccoon"));

    // --- Duck ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCDuck>> DUCK = ENTITY_TYPES.register("duck",
            () -> EntityType.Builder.of(MoCDuck::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.6F).eyeHeight(0.5F)
                    .clientTrackingRange(8)
                    .build("duck"));

    // --- Mole ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCMole>> MOLE = ENTITY_TYPES.register("mole",
            () -> EntityType.Builder.of(MoCMole::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.4F).eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .build("mole"));

    // --- Turkey ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCTurkey>> TURKEY = ENTITY_TYPES.register("turkey",
            () -> EntityType.Builder.of(MoCTurkey::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.9F).eyeHeight(0.7F)
                    .clientTrackingRange(10)
                    .build("turkey"));

    // --- Rat (MobCategory.MONSTER) ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCRat>> RAT = ENTITY_TYPES.register("rat",
            () -> EntityType.Builder.of(MoCRat::new, MobCategory.MONSTER)
                    .sized(0.5F, 0.5F).eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .build("rat"));

    // --- Wolf ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCWolf>> WOLF = ENTITY_TYPES.register("wolf",
            () -> EntityType.Builder.of(MoCWolf::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.85F).eyeHeight(0.68F)
                    .clientTrackingRange(10)
                    .build("wolf"));

    // --- Snail ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCSnail>> SNAIL = ENTITY_TYPES.register("snail",
            () -> EntityType.Builder.of(MoCSnail::new, MobCategory.CREATURE)
                    .sized(0.3F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(8)
                    .build("snail"));

    // --- Goat ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCGoat>> GOAT = ENTITY_TYPES.register("goat",
            () -> EntityType.Builder.of(MoCGoat::new, MobCategory.CREATURE)
                    .sized(0.7F, 1.3F).eyeHeight(1.0F)
                    .clientTrackingRange(10)
                    .build("goat"));

    // --- Kitty ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCKitty>> KITTY = ENTITY_TYPES.register("kitty",
            () -> EntityType.Builder.of(MoCKitty::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.7F).eyeHeight(0.5F)
                    .clientTrackingRange(10)
                    .build("kitty"));

    // --- Snake ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCSnake>> SNAKE = ENTITY_TYPES.register("snake",
            () -> EntityType.Builder.of(MoCSnake::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.5F).eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .build("snake"));

    // --- Crab ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCCrab>> CRAB = ENTITY_TYPES.register("crab",
            () -> EntityType.Builder.of(MoCCrab::new, MobCategory.CREATURE)
                    .sized(0.7F, 0.4F).eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .build("crab"));

    // --- Komodo ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCKomodo>> KOMODO = ENTITY_TYPES.register("komodo",
            () -> EntityType.Builder.of(MoCKomodo::new, MobCategory.CREATURE)
                    .sized(0.9F, 0.7F).eyeHeight(0.5F)
                    .clientTrackingRange(10)
                    .build("komodo"));

    // --- Bee ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCBee>> BEE = ENTITY_TYPES.register("bee",
            () -> EntityType.Builder.of(MoCBee::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.4F).eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .build("bee"));

    // --- Butterfly ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCButterfly>> BUTTERFLY = ENTITY_TYPES.register("butterfly",
            () -> EntityType.Builder.of(MoCButterfly::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.4F).eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .build("butterfly"));

    // --- Bear ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCBear>> BEAR = ENTITY_TYPES.register("bear",
            () -> EntityType.Builder.of(MoCBear::new, MobCategory.CREATURE)
                    .sized(1.3F, 1.4F).eyeHeight(1.0F)
                    .clientTrackingRange(10)
                    .build("bear"));

    // --- Dolphin ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCDolphin>> DOLPHIN = ENTITY_TYPES.register("dolphin",
            () -> EntityType.Builder.of(MoCDolphin::new, MobCategory.WATER_CREATURE)
                    .sized(0.9F, 0.6F).eyeHeight(0.3F)
                    .clientTrackingRange(10)
                    .build("dolphin"));

    // --- Shark ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCShark>> SHARK = ENTITY_TYPES.register("shark",
            () -> EntityType.Builder.of(MoCShark::new, MobCategory.WATER_CREATURE)
                    .sized(1.6F, 0.9F).eyeHeight(0.45F)
                    .clientTrackingRange(10)
                    .build("shark"));

    // --- JellyFish ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCJellyFish>> JELLYFISH = ENTITY_TYPES.register("jellyfish",
            () -> EntityType.Builder.of(MoCJellyFish::new, MobCategory.WATER_AMBIENT)
                    .sized(0.6F, 0.8F).eyeHeight(0.4F)
                    .clientTrackingRange(10)
                    .build("jellyfish"));

    // --- Fishy ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCFishy>> FISHY = ENTITY_TYPES.register("fishy",
            () -> EntityType.Builder.of(MoCFishy::new, MobCategory.WATER_AMBIENT)
                    .sized(0.4F, 0.3F).eyeHeight(0.15F)
                    .clientTrackingRange(10)
                    .build("fishy"));

    // --- Small Fish ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCSmallFish>> SMALL_FISH = ENTITY_TYPES.register("small_fish",
            () -> EntityType.Builder.of(MoCSmallFish::new, MobCategory.WATER_AMBIENT)
                    .sized(0.4F, 0.3F).eyeHeight(0.15F)
                    .clientTrackingRange(10)
                    .build("small_fish"));

    // --- Medium Fish ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCMediumFish>> MEDIUM_FISH = ENTITY_TYPES.register("medium_fish",
            () -> EntityType.Builder.of(MoCMediumFish::new, MobCategory.WATER_AMBIENT)
                    .sized(0.6F, 0.4F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("medium_fish"));

    // --- Ray ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCRay>> RAY = ENTITY_TYPES.register("ray",
            () -> EntityType.Builder.of(MoCRay::new, MobCategory.WATER_CREATURE)
                    .sized(1.0F, 0.3F).eyeHeight(0.15F)
                    .clientTrackingRange(10)
                    .build("ray"));

    // --- Bird ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCBird>> BIRD = ENTITY_TYPES.register("bird",
            () -> EntityType.Builder.of(MoCBird::new, MobCategory.AMBIENT)
                    .sized(0.5F, 0.5F).eyeHeight(0.35F)
                    .clientTrackingRange(10)
                    .build("bird"));

    // --- Dragonfly ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCDragonfly>> DRAGONFLY = ENTITY_TYPES.register("dragonfly",
            () -> EntityType.Builder.of(MoCDragonfly::new, MobCategory.AMBIENT)
                    .sized(0.5F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("dragonfly"));

    // --- Firefly ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCFirefly>> FIREFLY = ENTITY_TYPES.register("firefly",
            () -> EntityType.Builder.of(MoCFirefly::new, MobCategory.AMBIENT)
                    .sized(0.3F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("firefly"));

    // --- Fly ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCFly>> FLY = ENTITY_TYPES.register("fly",
            () -> EntityType.Builder.of(MoCFly::new, MobCategory.AMBIENT)
                    .sized(0.3F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("fly"));

    // --- Ant ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCAnt>> ANT = ENTITY_TYPES.register("ant",
            () -> EntityType.Builder.of(MoCAnt::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("ant"));

    // --- Cricket ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCCricket>> CRICKET = ENTITY_TYPES.register("cricket",
            () -> EntityType.Builder.of(MoCCricket::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("cricket"));

    // --- Roach ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCRoach>> ROACH = ENTITY_TYPES.register("roach",
            () -> EntityType.Builder.of(MoCRoach::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("roach"));

    // --- Maggot ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCMaggot>> MAGGOT = ENTITY_TYPES.register("maggot",
            () -> EntityType.Builder.of(MoCMaggot::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.2F).eyeHeight(0.15F)
                    .clientTrackingRange(10)
                    .build("maggot"));

    // --- Mouse ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCMouse>> MOUSE = ENTITY_TYPES.register("mouse",
            () -> EntityType.Builder.of(MoCMouse::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.3F).eyeHeight(0.2F)
                    .clientTrackingRange(10)
                    .build("mouse"));

    // --- Crocodile ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCCrocodile>> CROCODILE = ENTITY_TYPES.register("crocodile",
            () -> EntityType.Builder.of(MoCCrocodile::new, MobCategory.CREATURE)
                    .sized(2.0F, 0.7F).eyeHeight(0.5F)
                    .clientTrackingRange(10)
                    .build("crocodile"));

    // --- Scorpion (Hostile) ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCScorpion>> SCORPION = ENTITY_TYPES.register("scorpion",
            () -> EntityType.Builder.of(MoCScorpion::new, MobCategory.MONSTER)
                    .sized(1.0F, 0.5F).eyeHeight(0.35F)
                    .clientTrackingRange(10)
                    .build("scorpion"));

    // --- Pet Scorpion ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCPetScorpion>> PET_SCORPION = ENTITY_TYPES.register("pet_scorpion",
            () -> EntityType.Builder.of(MoCPetScorpion::new, MobCategory.CREATURE)
                    .sized(1.0F, 0.5F).eyeHeight(0.35F)
                    .clientTrackingRange(10)
                    .build("pet_scorpion"));

    // --- Werewolf ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCWerewolf>> WEREWOLF = ENTITY_TYPES.register("werewolf",
            () -> EntityType.Builder.of(MoCWerewolf::new, MobCategory.MONSTER)
                    .sized(0.9F, 2.0F).eyeHeight(1.7F)
                    .clientTrackingRange(10)
                    .build("werewolf"));

    // --- Silver Skeleton ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCSilverSkeleton>> SILVER_SKELETON = ENTITY_TYPES.register("silver_skeleton",
            () -> EntityType.Builder.of(MoCSilverSkeleton::new, MobCategory.MONSTER)
                    .sized(0.7F, 2.0F).eyeHeight(1.7F)
                    .clientTrackingRange(10)
                    .build("silver_skeleton"));

    // --- Wraith ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCWraith>> WRAITH = ENTITY_TYPES.register("wraith",
            () -> EntityType.Builder.of(MoCWraith::new, MobCategory.MONSTER)
                    .sized(0.7F, 2.0F).eyeHeight(1.7F)
                    .clientTrackingRange(10)
                    .build("wraith"));

    // --- Golem ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCGolem>> GOLEM = ENTITY_TYPES.register("golem",
            () -> EntityType.Builder.of(MoCGolem::new, MobCategory.MONSTER)
                    .sized(1.4F, 2.9F).eyeHeight(2.5F)
                    .clientTrackingRange(10)
                    .build("golem"));

    // --- Mini Golem ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCMiniGolem>> MINI_GOLEM = ENTITY_TYPES.register("mini_golem",
            () -> EntityType.Builder.of(MoCMiniGolem::new, MobCategory.MONSTER)
                    .sized(0.7F, 1.2F).eyeHeight(1.0F)
                    .clientTrackingRange(10)
                    .build("mini_golem"));

    // --- Ogre ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCOgre>> OGRE = ENTITY_TYPES.register("ogre",
            () -> EntityType.Builder.of(MoCOgre::new, MobCategory.MONSTER)
                    .sized(1.6F, 3.2F).eyeHeight(2.8F)
                    .clientTrackingRange(10)
                    .build("ogre"));

    // --- Ent ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCEnt>> ENT = ENTITY_TYPES.register("ent",
            () -> EntityType.Builder.of(MoCEnt::new, MobCategory.CREATURE)
                    .sized(1.4F, 4.0F).eyeHeight(3.4F)
                    .clientTrackingRange(10)
                    .build("ent"));

    // --- Big Cat ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCBigCat>> BIG_CAT = ENTITY_TYPES.register("big_cat",
            () -> EntityType.Builder.of(MoCBigCat::new, MobCategory.CREATURE)
                    .sized(1.4F, 1.3F).eyeHeight(1.1F)
                    .clientTrackingRange(10)
                    .build("big_cat"));

    // --- Manticore (Hostile) ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCManticore>> MANTICORE = ENTITY_TYPES.register("manticore",
            () -> EntityType.Builder.of(MoCManticore::new, MobCategory.MONSTER)
                    .sized(1.4F, 1.3F).eyeHeight(1.1F)
                    .clientTrackingRange(10)
                    .build("manticore"));

    // --- Manticore Pet ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCManticorePet>> MANTICORE_PET = ENTITY_TYPES.register("manticore_pet",
            () -> EntityType.Builder.of(MoCManticorePet::new, MobCategory.CREATURE)
                    .sized(1.4F, 1.3F).eyeHeight(1.1F)
                    .clientTrackingRange(10)
                    .build("manticore_pet"));

    // --- Elephant ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCElephant>> ELEPHANT = ENTITY_TYPES.register("elephant",
            () -> EntityType.Builder.of(MoCElephant::new, MobCategory.CREATURE)
                    .sized(2.0F, 2.6F).eyeHeight(2.2F)
                    .clientTrackingRange(10)
                    .build("elephant"));

    // --- Ostrich ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCOstrich>> OSTRICH = ENTITY_TYPES.register("ostrich",
            () -> EntityType.Builder.of(MoCOstrich::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.8F).eyeHeight(1.5F)
                    .clientTrackingRange(10)
                    .build("ostrich"));

    // --- Wyvern ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCWyvern>> WYVERN = ENTITY_TYPES.register("wyvern",
            () -> EntityType.Builder.of(MoCWyvern::new, MobCategory.MONSTER)
                    .sized(1.4F, 1.6F).eyeHeight(1.3F)
                    .clientTrackingRange(10)
                    .build("wyvern"));

    // --- Horse (Tameable) ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCHorse>> HORSE = ENTITY_TYPES.register("horse",
            () -> EntityType.Builder.of(MoCHorse::new, MobCategory.CREATURE)
                    .sized(1.4F, 1.6F).eyeHeight(1.4F)
                    .clientTrackingRange(10)
                    .build("horse"));

    // --- Egg ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCEntityEgg>> EGG = ENTITY_TYPES.register("egg",
            () -> EntityType.Builder.of(MoCEntityEgg::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F).eyeHeight(0.15F)
                    .clientTrackingRange(8)
                    .build("egg"));

    // --- HorseMob (Hostile) ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCHorseMob>> HORSEMOB = ENTITY_TYPES.register("horsemob",
            () -> EntityType.Builder.of(MoCHorseMob::new, MobCategory.MONSTER)
                    .sized(1.4F, 1.6F).eyeHeight(1.4F)
                    .clientTrackingRange(10)
                    .build("horsemob"));

    // --- Kitty Bed entity ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCEntityKittyBed>> KITTY_BED = ENTITY_TYPES.register("kitty_bed",
            () -> EntityType.Builder.of(MoCEntityKittyBed::new, MobCategory.MISC)
                    .sized(1.0F, 0.4F)
                    .clientTrackingRange(8)
                    .build("kitty_bed"));

    // --- Litter Box entity ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCEntityLitterBox>> LITTER_BOX = ENTITY_TYPES.register("litter_box",
            () -> EntityType.Builder.of(MoCEntityLitterBox::new, MobCategory.MISC)
                    .sized(1.0F, 0.4F)
                    .clientTrackingRange(8)
                    .build("litter_box"));

    // --- Throwable Rock projectile ---
    public static final DeferredHolder<EntityType<?>, EntityType<MoCEntityThrowableRock>> THROWABLE_ROCK = ENTITY_TYPES.register("trock",
            () -> EntityType.Builder.of(MoCEntityThrowableRock::new, MobCategory.MISC)
                    .sized(1.0F, 1.0F)
                    .clientTrackingRange(10)
                    .updateInterval(2)
                    .build("trock"));

    /**
     * Private, so the class is only used through its static members.
     */
    private MoCEntities() {}

    /**
     * Wires this class into the mod and must be given the mod event bus, because the entity-type
     * registry event and both listener events fire there. Call it once, during mod construction
     * and before registries are populated. Both listeners call get() on the holders and depend on
     * the types having been registered by then.
     */
    public static void register(IEventBus modBus) {
        // Attaches the deferred register to the bus so the queued suppliers run when entity types
        // are registered. A DeferredRegister can be attached to only one bus, so a second call to
        // this method throws.
        ENTITY_TYPES.register(modBus);
        // A living type with no default attributes cannot be created, so every living type added
        // above that needs them has to be covered by this listener.
        modBus.addListener(MoCEntities::onAttributeCreation);
        // Natural spawning looks up each type's placement type, heightmap and predicate from what
        // this listener registers.
        modBus.addListener(MoCEntities::onRegisterSpawnPlacements);
    }

    /**
     * Groups mobs that share a placement type and predicate into lists and loops over them, then
     * registers the remaining types one by one. The list element type bounds each holder to an
     * EntityType of some Mob subtype, which registerPlacement requires, so a holder whose type is
     * not bounded to Mob would not compile in a list. Of the types given attributes below,
     * PET_SCORPION, MANTICORE_PET and EGG get no placement here. Every other one is registered
     * exactly once across the lists and single calls.
     */
    private static void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // Common ground animals
        List<DeferredHolder<EntityType<?>, ? extends EntityType<? extends Mob>>> ground = List.of(
                DEER, BOAR, TURTLE, FOX, RACCOON, DUCK, MOLE, WOLF, SNAIL, KITTY, CRAB, KOMODO, BEE, BUTTERFLY, BEAR,
                ANT, CRICKET, ROACH, MAGGOT, MOUSE, CROCODILE, ELEPHANT, OSTRICH, BIRD, DRAGONFLY, FIREFLY, FLY
        );
        // Dark-spawn mobs
        List<DeferredHolder<EntityType<?>, ? extends EntityType<? extends Mob>>> dark = List.of(
                WEREWOLF, SILVER_SKELETON, WRAITH, MINI_GOLEM, MANTICORE, RAT
        );
        // Small water creatures
        List<DeferredHolder<EntityType<?>, ? extends EntityType<? extends Mob>>> shallowWater = List.of(
                FISHY, SMALL_FISH, MEDIUM_FISH, JELLYFISH
        );
        // Large water creatures
        List<DeferredHolder<EntityType<?>, ? extends EntityType<? extends Mob>>> deepWater = List.of(
                DOLPHIN, SHARK, RAY
        );

        // --- Ground animals: surface, no further check ---
        for (var holder : ground) {
            // The predicate always returns true, so for these 27 types only the ON_SURFACE
            // placement type and the spawner's own checks decide where they appear. Calling get()
            // is valid because this event fires after entity types are registered. The list's
            // wildcard is captured as the helper's T, and the lambda is typed as a predicate for
            // that T.
            registerPlacement(event, holder.get(), MoCSpawnRules.ON_SURFACE, (type, level, spawn, pos, rand) -> true);
        }

        // --- Dark-spawn mobs ---
        for (var holder : dark) {
            // Only the light test applies here. Monster.isDarkEnoughToSpawn compares the light at
            // pos against the random source, so the same spot can pass on one attempt and fail on
            // the next. All six types in this group are MONSTER-category, and no difficulty check
            // appears in this lambda.
            registerPlacement(event, holder.get(), MoCSpawnRules.ON_SURFACE, (type, level, spawn, pos, rand) ->
                    Monster.isDarkEnoughToSpawn(level, pos, rand));
        }

        // --- Snake: daylight ---
        registerPlacement(event, SNAKE.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkDaytimeAnimal);

        // --- HorseMob: hostile monster ---
        registerPlacement(event, HORSEMOB.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkLegacyMonster);

        // --- Ogre: hostile monster ---
        registerPlacement(event, OGRE.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkLegacyMonster);

        // --- Scorpion: hostile monster ---
        registerPlacement(event, SCORPION.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkLegacyMonster);

        // --- Ent: daylight ---
        registerPlacement(event, ENT.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkDaytimeAnimal);

        // --- Bunny: daylight ---
        registerPlacement(event, BUNNY.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkDaytimeAnimal);

        // --- Horse: daylight ---
        registerPlacement(event, HORSE.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkDaytimeAnimal);

        // --- Turkey: daylight ---
        registerPlacement(event, TURKEY.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkDaytimeAnimal);

        // --- Goat ---
        registerPlacement(event, GOAT.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkGoatSpawn);

        // --- BigCat: daylight ---
        registerPlacement(event, BIG_CAT.get(), MoCSpawnRules.ON_SURFACE, MoCSpawnRules::checkDaytimeAnimal);

        // --- Golem: own spawn rules ---
        registerPlacement(event, GOLEM.get(), MoCSpawnRules.ON_SURFACE, MoCGolem::checkGolemSpawnRules);

        // --- Wyvern: open air, no fluid ---
        registerPlacement(event, WYVERN.get(), SpawnPlacementTypes.NO_RESTRICTIONS, (type, level, spawn, pos, rand) ->
                level.getFluidState(pos).isEmpty()
                        && level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()
                        && level.getBlockState(pos.above()).getCollisionShape(level, pos.above()).isEmpty());

        // --- Shallow-water small fish ---
        for (var holder : shallowWater) {
            // Uses IN_WATER placement and only asks for water at the spawn block. The water tag
            // matches both still and flowing water, so a one-block-deep puddle passes here, unlike
            // under the deep-water rule below.
            registerPlacement(event, holder.get(), SpawnPlacementTypes.IN_WATER, (type, level, spawn, pos, rand) ->
                    level.getFluidState(pos).is(FluidTags.WATER));
        }

        // --- Deep-water large ---
        for (var holder : deepWater) {
            // Adds a second water check one block down, so these three need at least two stacked
            // water blocks. Water at y=62 over sand at y=61 fails; water at both y=62 and y=61
            // passes. Nothing checks depth beyond those two blocks.
            registerPlacement(event, holder.get(), SpawnPlacementTypes.IN_WATER, (type, level, spawn, pos, rand) ->
                    level.getFluidState(pos).is(FluidTags.WATER) && level.getFluidState(pos.below()).is(FluidTags.WATER));
        }
    }

    /**
     * Handles every placement in this class. T ties the entity type to a predicate for that same
     * type, so a method reference such as MoCGolem::checkGolemSpawnRules or a MoCSpawnRules check
     * must fit SpawnPredicate for the type it is paired with, or the call won't compile. Only the
     * placement type and the predicate vary between calls; the heightmap and the combine mode are
     * fixed below.
     */
    private static <T extends Mob> void registerPlacement(
            RegisterSpawnPlacementsEvent event,
            EntityType<T> type,
            SpawnPlacementType placement,
            SpawnPlacements.SpawnPredicate<T> predicate) {
        // MOTION_BLOCKING counts blocks that block movement and blocks that hold fluid, so spawn
        // heights are measured from the top of water as well as from solid ground. OR means that
        // if a predicate is already registered for the type, an attempt passes when either one
        // passes; with none present, this one stands alone. The wyvern is the only type registered
        // with NO_RESTRICTIONS. Its predicate needs no fluid at pos and empty collision shapes at
        // pos and at the block above, two open blocks for its 1.6-tall hitbox.
        event.register(type, placement, Heightmap.Types.MOTION_BLOCKING, predicate,
                RegisterSpawnPlacementsEvent.Operation.OR);
    }

    /**
     * Supplies each living type's default attributes. Every factory returns a builder that is
     * built here, and each put is keyed by the registered type, which get() can return because
     * this event fires after registration. Putting the same type twice throws. The MISC types
     * KITTY_BED, LITTER_BOX and THROWABLE_ROCK have no entry.
     */
    private static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // Order here does not matter; each line pairs one type with the static factory on its own
        // class.
        event.put(DEER.get(), MoCDeer.createAttributes().build());
        event.put(BOAR.get(), MoCBoar.createAttributes().build());
        event.put(TURTLE.get(), MoCTurtle.createAttributes().build());
        event.put(BUNNY.get(), MoCBunny.createAttributes().build());
        event.put(FOX.get(), MoCFox.createAttributes().build());
        event.put(RACCOON.get(), MoCRaccoon.createAttributes().build());
        event.put(DUCK.get(), MoCDuck.createAttributes().build());
        event.put(MOLE.get(), MoCMole.createAttributes().build());
        event.put(TURKEY.get(), MoCTurkey.createAttributes().build());
        // RAT is registered under MobCategory.MONSTER rather than CREATURE, yet it takes its
        // attributes from its own createAttributes like the creatures around it. Category and
        // attributes are set independently.
        event.put(RAT.get(), MoCRat.createAttributes().build());
        event.put(WOLF.get(), MoCWolf.createAttributes().build());
        event.put(SNAIL.get(), MoCSnail.createAttributes().build());
        // GOAT is the only type whose placement uses checkGoatSpawn.
        event.put(GOAT.get(), MoCGoat.createAttributes().build());
        event.put(KITTY.get(), MoCKitty.createAttributes().build());
        // SNAKE is placed on its own with checkDaytimeAnimal, not through the ground group.
        event.put(SNAKE.get(), MoCSnake.createAttributes().build());
        event.put(CRAB.get(), MoCCrab.createAttributes().build());
        event.put(KOMODO.get(), MoCKomodo.createAttributes().build());
        event.put(BEE.get(), MoCBee.createAttributes().build());
        event.put(BUTTERFLY.get(), MoCButterfly.createAttributes().build());
        event.put(BEAR.get(), MoCBear.createAttributes().build());
        // The water types from here through RAY use the WATER_CREATURE or WATER_AMBIENT
        // categories. Their attributes come from their own classes; their in-water placement rules
        // come from the placement listener.
        event.put(DOLPHIN.get(), MoCDolphin.createAttributes().build());
        event.put(SHARK.get(), MoCShark.createAttributes().build());
        event.put(JELLYFISH.get(), MoCJellyFish.createAttributes().build());
        event.put(FISHY.get(), MoCFishy.createAttributes().build());
        event.put(SMALL_FISH.get(), MoCSmallFish.createAttributes().build());
        event.put(MEDIUM_FISH.get(), MoCMediumFish.createAttributes().build());
        event.put(RAY.get(), MoCRay.createAttributes().build());
        // BIRD, DRAGONFLY, FIREFLY and FLY are AMBIENT-category types, yet the placement listener
        // places them with the ground rule: ON_SURFACE and an always-true predicate.
        event.put(BIRD.get(), MoCBird.createAttributes().build());
        event.put(DRAGONFLY.get(), MoCDragonfly.createAttributes().build());
        event.put(FIREFLY.get(), MoCFirefly.createAttributes().build());
        event.put(FLY.get(), MoCFly.createAttributes().build());
        event.put(ANT.get(), MoCAnt.createAttributes().build());
        event.put(CRICKET.get(), MoCCricket.createAttributes().build());
        event.put(ROACH.get(), MoCRoach.createAttributes().build());
        event.put(MAGGOT.get(), MoCMaggot.createAttributes().build());
        event.put(MOUSE.get(), MoCMouse.createAttributes().build());
        event.put(CROCODILE.get(), MoCCrocodile.createAttributes().build());
        // SCORPION and PET_SCORPION share a hitbox but are separate types with separate factories.
        // Only SCORPION has a spawn placement, through checkLegacyMonster.
        event.put(SCORPION.get(), MoCScorpion.createAttributes().build());
        event.put(PET_SCORPION.get(), MoCPetScorpion.createAttributes().build());
        // WEREWOLF, SILVER_SKELETON and WRAITH share a 2.0-tall hitbox with a 1.7 eye height, and
        // all three are placed with the dark-spawn rule.
        event.put(WEREWOLF.get(), MoCWerewolf.createAttributes().build());
        event.put(SILVER_SKELETON.get(), MoCSilverSkeleton.createAttributes().build());
        event.put(WRAITH.get(), MoCWraith.createAttributes().build());
        // GOLEM is placed with a static check on its own class rather than a MoCSpawnRules one,
        // while MINI_GOLEM goes through the dark-spawn group.
        event.put(GOLEM.get(), MoCGolem.createAttributes().build());
        event.put(MINI_GOLEM.get(), MoCMiniGolem.createAttributes().build());
        // OGRE, at 3.2 blocks tall, is placed with checkLegacyMonster, like HORSEMOB and SCORPION.
        event.put(OGRE.get(), MoCOgre.createAttributes().build());
        // ENT has the tallest hitbox of all the types at 4.0 blocks and is placed with
        // checkDaytimeAnimal.
        event.put(ENT.get(), MoCEnt.createAttributes().build());
        event.put(BIG_CAT.get(), MoCBigCat.createAttributes().build());
        // MANTICORE is a MONSTER placed with the dark rule. MANTICORE_PET on the next line is a
        // CREATURE with the same hitbox and no placement.
        event.put(MANTICORE.get(), MoCManticore.createAttributes().build());
        event.put(MANTICORE_PET.get(), MoCManticorePet.createAttributes().build());
        event.put(ELEPHANT.get(), MoCElephant.createAttributes().build());
        event.put(OSTRICH.get(), MoCOstrich.createAttributes().build());
        // WYVERN is a MONSTER, but its spawn predicate checks only fluid and collision, not light.
        event.put(WYVERN.get(), MoCWyvern.createAttributes().build());
        // HORSE and HORSEMOB share the same hitbox and eye height but have different categories
        // and attribute factories.
        event.put(HORSE.get(), MoCHorse.createAttributes().build());
        // The hostile horse takes its attributes from createHostileAttributes, not
        // createAttributes, so its stats are set in that factory, apart from the one HORSE uses
        // above.
        event.put(HORSEMOB.get(), MoCHorseMob.createHostileAttributes().build());
        // EGG is the only MISC-category type given attributes. event.put accepts only types of
        // living entities, so MoCEntityEgg is one, and creating it without this entry would fail.
        event.put(EGG.get(), MoCEntityEgg.createAttributes().build());
    }
}
