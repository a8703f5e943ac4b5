/*
 * Queues every item of the mod on one deferred item register, through small helpers that each
 * build one kind of item: plain, food, armour, iron-tier sword, scorpion sword, pet amulet or
 * horse amulet. Each field holds a handle that resolves only after register binds the register to
 * the mod bus and the item registry event fires. Spawn eggs come from one pass over a fixed list
 * of entity type holders; every egg gets the same two colours, and its id is the type's path plus
 * "_spawn_egg". The lookup methods map a tusk level, an amulet kind or an aquatic flag, plus
 * fullness, to the matching handle, so other code can move between an empty item and its full
 * partner.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.item.MoCGuideBook;
import rallatec.mocreatures.item.MoCItemEgg;
import rallatec.mocreatures.item.MoCItemHorseAmulet;
import rallatec.mocreatures.item.MoCItemKittyFurniture;
import rallatec.mocreatures.item.MoCItemMedallion;
import rallatec.mocreatures.item.MoCItemPetAmulet;
import rallatec.mocreatures.item.MoCItemScrollOfFreedom;
import rallatec.mocreatures.item.MoCItemScrollOfOwner;
import rallatec.mocreatures.item.MoCItemScrollOfSale;
import rallatec.mocreatures.item.MoCItemStaffPortal;
import rallatec.mocreatures.item.MoCItemTusks;
import rallatec.mocreatures.item.MoCItemWhip;
import rallatec.mocreatures.item.MoCScorpSwordItem;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.WrittenBookItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every item of the mod; ids are the field names in lower case without underscores. A field only
 * queues its entry, so get() works once the item registry has fired, never in static code.
 */
public final class MoCItems {

    /** Must stay above every field that registers into it: static fields initialise in order. */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MoCreatures.MOD_ID);

    // --- Creatures & utility ---
    public static final DeferredItem<Item> CREATUREPEDIA = ITEMS.register("creaturepedia", () -> new WrittenBookItem(
            new Item.Properties().stacksTo(1).component(DataComponents.WRITTEN_BOOK_CONTENT, MoCGuideBook.content())));
    /**
     * Plain items are Item built from the register's default properties, with no behaviour of
     * their own.
     */
    public static final DeferredItem<Item> SUGAR_LUMP = item("sugarlump");
    public static final DeferredItem<Item> PET_FOOD = item("petfood");
    public static final DeferredItem<Item> HAYSTACK = item("haystack");
    /**
     * registerItem passes the register's default Item.Properties to the constructor reference, so
     * each of these classes takes properties as its only argument.
     */
    public static final DeferredItem<Item> MEDALLION = ITEMS.registerItem("medallion", MoCItemMedallion::new);
    public static final DeferredItem<Item> SCROLL_OF_FREEDOM = ITEMS.registerItem("scrolloffreedom", MoCItemScrollOfFreedom::new);
    public static final DeferredItem<Item> SCROLL_OF_OWNER = ITEMS.registerItem("scrollofowner", MoCItemScrollOfOwner::new);
    public static final DeferredItem<Item> SCROLL_OF_SALE = ITEMS.registerItem("scrollofsale", MoCItemScrollOfSale::new);
    /**
     * The id is "mocegg" rather than the "egg" the field name would give.
     */
    public static final DeferredItem<MoCItemEgg> EGG = ITEMS.registerItem("mocegg", MoCItemEgg::new);
    /**
     * MoCEntities.KITTY_BED is read inside the supplier, so only when the item registers, and is
     * passed on to the furniture item as it is.
     */
    public static final DeferredItem<MoCItemKittyFurniture> KITTY_BED = ITEMS.registerItem("kittybed",
            p -> new MoCItemKittyFurniture(MoCEntities.KITTY_BED, p));
    public static final DeferredItem<MoCItemKittyFurniture> LITTER_BOX = ITEMS.registerItem("litterbox",
            p -> new MoCItemKittyFurniture(MoCEntities.LITTER_BOX, p));

    // --- Armour: the last number is the durability multiplier ---
    public static final DeferredItem<Item> FURHELMET = armor("furhelmet", MoCArmorMaterials.FUR, ArmorItem.Type.HELMET, 12);
    /**
     * The four slots of a material share one multiplier, so each slot's durability differs only by
     * its vanilla base value.
     */
    public static final DeferredItem<Item> FURCHEST = armor("furchest", MoCArmorMaterials.FUR, ArmorItem.Type.CHESTPLATE, 12);
    public static final DeferredItem<Item> FURLEGS = armor("furlegs", MoCArmorMaterials.FUR, ArmorItem.Type.LEGGINGS, 12);
    public static final DeferredItem<Item> FURBOOTS = armor("furboots", MoCArmorMaterials.FUR, ArmorItem.Type.BOOTS, 12);
    /**
     * Multipliers rise from fur 12 to hide 15, reptile 18 and scorpion 20, so each tier outlasts
     * the one before it in every slot.
     */
    public static final DeferredItem<Item> HIDEHELMET = armor("hidehelmet", MoCArmorMaterials.HIDE, ArmorItem.Type.HELMET, 15);
    public static final DeferredItem<Item> HIDECHEST = armor("hidechest", MoCArmorMaterials.HIDE, ArmorItem.Type.CHESTPLATE, 15);
    public static final DeferredItem<Item> HIDELEGS = armor("hidelegs", MoCArmorMaterials.HIDE, ArmorItem.Type.LEGGINGS, 15);
    public static final DeferredItem<Item> HIDEBOOTS = armor("hideboots", MoCArmorMaterials.HIDE, ArmorItem.Type.BOOTS, 15);
    public static final DeferredItem<Item> REPTILEHELMET = armor("reptilehelmet", MoCArmorMaterials.REPTILE, ArmorItem.Type.HELMET, 18);
    public static final DeferredItem<Item> REPTILEPLATE = armor("reptileplate", MoCArmorMaterials.REPTILE, ArmorItem.Type.CHESTPLATE, 18);
    public static final DeferredItem<Item> REPTILELEGS = armor("reptilelegs", MoCArmorMaterials.REPTILE, ArmorItem.Type.LEGGINGS, 18);
    public static final DeferredItem<Item> REPTILEBOOTS = armor("reptileboots", MoCArmorMaterials.REPTILE, ArmorItem.Type.BOOTS, 18);

    // --- Scorpion armour and swords. Dirt and cave blades poison, frost slows, nether sets alight. ---
    public static final DeferredItem<Item> SCORPHELMETDIRT = armor("scorphelmetdirt", MoCArmorMaterials.SCORP_DIRT, ArmorItem.Type.HELMET, 20);
    public static final DeferredItem<Item> SCORPPLATEDIRT = armor("scorpplatedirt", MoCArmorMaterials.SCORP_DIRT, ArmorItem.Type.CHESTPLATE, 20);
    public static final DeferredItem<Item> SCORPLEGSDIRT = armor("scorplegsdirt", MoCArmorMaterials.SCORP_DIRT, ArmorItem.Type.LEGGINGS, 20);
    public static final DeferredItem<Item> SCORPBOOTSDIRT = armor("scorpbootsdirt", MoCArmorMaterials.SCORP_DIRT, ArmorItem.Type.BOOTS, 20);
    /**
     * Every scorpion sword gets damage 3 over the iron tier; only the effect differs between them,
     * and the dirt and cave swords share POISON.
     */
    public static final DeferredItem<Item> SCORPSWORDDIRT = scorpSword("scorpsworddirt", MoCScorpSwordItem.Effect.POISON);
    public static final DeferredItem<Item> SCORPHELMETCAVE = armor("scorphelmetcave", MoCArmorMaterials.SCORP_CAVE, ArmorItem.Type.HELMET, 20);
    public static final DeferredItem<Item> SCORPPLATECAVE = armor("scorpplatecave", MoCArmorMaterials.SCORP_CAVE, ArmorItem.Type.CHESTPLATE, 20);
    public static final DeferredItem<Item> SCORPLEGSCAVE = armor("scorplegscave", MoCArmorMaterials.SCORP_CAVE, ArmorItem.Type.LEGGINGS, 20);
    public static final DeferredItem<Item> SCORPBOOTSCAVE = armor("scorpbootscave", MoCArmorMaterials.SCORP_CAVE, ArmorItem.Type.BOOTS, 20);
    public static final DeferredItem<Item> SCORPSWORDCAVE = scorpSword("scorpswordcave", MoCScorpSwordItem.Effect.POISON);
    public static final DeferredItem<Item> SCORPHELMETFROST = armor("scorphelmetfrost", MoCArmorMaterials.SCORP_FROST, ArmorItem.Type.HELMET, 20);
    public static final DeferredItem<Item> SCORPPLATEFROST = armor("scorpplatefrost", MoCArmorMaterials.SCORP_FROST, ArmorItem.Type.CHESTPLATE, 20);
    public static final DeferredItem<Item> SCORPLEGSFROST = armor("scorplegsfrost", MoCArmorMaterials.SCORP_FROST, ArmorItem.Type.LEGGINGS, 20);
    public static final DeferredItem<Item> SCORPBOOTSFROST = armor("scorpbootsfrost", MoCArmorMaterials.SCORP_FROST, ArmorItem.Type.BOOTS, 20);
    public static final DeferredItem<Item> SCORPSWORDFROST = scorpSword("scorpswordfrost", MoCScorpSwordItem.Effect.SLOW);
    public static final DeferredItem<Item> SCORPHELMETNETHER = armor("scorphelmetnether", MoCArmorMaterials.SCORP_NETHER, ArmorItem.Type.HELMET, 20);
    public static final DeferredItem<Item> SCORPPLATENETHER = armor("scorpplatenether", MoCArmorMaterials.SCORP_NETHER, ArmorItem.Type.CHESTPLATE, 20);
    public static final DeferredItem<Item> SCORPLEGSNETHER = armor("scorplegsnether", MoCArmorMaterials.SCORP_NETHER, ArmorItem.Type.LEGGINGS, 20);
    public static final DeferredItem<Item> SCORPBOOTSNETHER = armor("scorpbootsnether", MoCArmorMaterials.SCORP_NETHER, ArmorItem.Type.BOOTS, 20);
    public static final DeferredItem<Item> SCORPSWORDNETHER = scorpSword("scorpswordnether", MoCScorpSwordItem.Effect.FIRE);
    /**
     * These are plain items with default properties, grouped here only by position in the file.
     */
    public static final DeferredItem<Item> ELEPHANT_CHEST = item("elephantchest");
    public static final DeferredItem<Item> ELEPHANT_GARMENT = item("elephantgarment");
    public static final DeferredItem<Item> ELEPHANT_HOWDAH = item("elephanthowdah");

    // --- Materials ---
    public static final DeferredItem<Item> WOOL_BALL = item("woolball");
    /**
     * Materials are plain items with no food, durability or attributes.
     */
    public static final DeferredItem<Item> FUR = item("fur");
    public static final DeferredItem<Item> HIDE = item("hide");
    public static final DeferredItem<Item> REPTILE_HIDE = item("reptilehide");
    public static final DeferredItem<Item> BIG_CAT_CLAW = item("bigcatclaw");
    public static final DeferredItem<Item> SHARK_TEETH = item("sharkteeth");
    /**
     * Chitin and stings exist once per scorpion kind, using the suffix cave, nether or frost. The
     * dirt chitin's id has no suffix, while the dirt sting's id ends in "dirt".
     */
    public static final DeferredItem<Item> CHITIN = item("chitin");
    public static final DeferredItem<Item> CHITIN_CAVE = item("chitincave");
    public static final DeferredItem<Item> CHITIN_NETHER = item("chitinnether");
    public static final DeferredItem<Item> CHITIN_FROST = item("chitinfrost");
    public static final DeferredItem<Item> SCORP_STING_DIRT = item("scorpstingdirt");
    public static final DeferredItem<Item> SCORP_STING_CAVE = item("scorpstingcave");
    public static final DeferredItem<Item> SCORP_STING_NETHER = item("scorpstingnether");
    public static final DeferredItem<Item> SCORP_STING_FROST = item("scorpstingfrost");
    public static final DeferredItem<Item> HEART_FIRE = item("heartfire");
    public static final DeferredItem<Item> HEART_DARKNESS = item("heartdarkness");
    public static final DeferredItem<Item> HEART_UNDEAD = item("heartundead");

    // --- Food ---
    public static final DeferredItem<Item> TURKEY_RAW = food("turkeyraw", 3, 0.3F);
    /**
     * Every raw food here uses modifier 0.3 and every cooked or prepared one uses 0.6; only
     * nutrition varies between items.
     */
    public static final DeferredItem<Item> TURKEY_COOKED = food("turkeycooked", 8, 0.6F);
    public static final DeferredItem<Item> OSTRICH_RAW = food("ostrichraw", 2, 0.3F);
    public static final DeferredItem<Item> OSTRICH_COOKED = food("ostrichcooked", 6, 0.6F);
    public static final DeferredItem<Item> RAT_RAW = food("ratraw", 2, 0.3F);
    public static final DeferredItem<Item> RAT_COOKED = food("ratcooked", 4, 0.6F);
    public static final DeferredItem<Item> RAT_BURGER = food("ratburger", 8, 0.6F);
    public static final DeferredItem<Item> TURTLE_RAW = food("turtleraw", 2, 0.3F);
    public static final DeferredItem<Item> TURTLE_SOUP = food("turtlesoup", 6, 0.6F);

    // --- Weapons. The werewolf finds silver by the id, so SILVER_SWORD's must contain "silver". ---
    public static final DeferredItem<Item> SILVER_SWORD = sword("silversword", 4);
    /**
     * The other swords all add 3, one less than silver, so each hits one point weaker.
     */
    public static final DeferredItem<Item> SHARK_SWORD = sword("sharksword", 3);
    public static final DeferredItem<Item> KATANA = sword("katana", 3);
    public static final DeferredItem<Item> SAI = sword("sai", 3);
    public static final DeferredItem<Item> BO = sword("bo", 3);
    public static final DeferredItem<Item> NUNCHAKU = sword("nunchaku", 3);

    // --- Tools & misc ---
    public static final DeferredItem<Item> ELEPHANT_HARNESS = item("elephantharness");
    /**
     * The number given to MoCItemTusks is the same level that tuskItem maps back to this handle,
     * so the two must stay in step.
     */
    public static final DeferredItem<Item> TUSKS_WOOD = ITEMS.registerItem("tuskswood", p -> new MoCItemTusks(1, p));
    public static final DeferredItem<Item> TUSKS_IRON = ITEMS.registerItem("tusksiron", p -> new MoCItemTusks(2, p));
    public static final DeferredItem<Item> TUSKS_DIAMOND = ITEMS.registerItem("tusksdiamond", p -> new MoCItemTusks(3, p));
    public static final DeferredItem<Item> WHIP = ITEMS.registerItem("whip", MoCItemWhip::new);
    /**
     * The flags are aquatic, then full: the fish net is the empty aquatic pet amulet.
     */
    public static final DeferredItem<Item> PET_AMULET = petAmulet("petamulet", false, false);
    public static final DeferredItem<Item> FISHNET = petAmulet("fishnet", true, false);
    /**
     * The horse amulet flag is full; these four are the empty forms, one per Kind.
     */
    public static final DeferredItem<Item> AMULET_BONE = horseAmuletItem("amuletbone", MoCItemHorseAmulet.Kind.BONE, false);
    public static final DeferredItem<Item> AMULET_GHOST = horseAmuletItem("amuletghost", MoCItemHorseAmulet.Kind.GHOST, false);
    public static final DeferredItem<Item> AMULET_FAIRY = horseAmuletItem("amuletfairy", MoCItemHorseAmulet.Kind.FAIRY, false);
    public static final DeferredItem<Item> AMULET_PEGASUS = horseAmuletItem("amuletpegasus", MoCItemHorseAmulet.Kind.PEGASUS, false);
    public static final DeferredItem<Item> HORSE_SADDLE = item("horsesaddle");
    public static final DeferredItem<Item> HORSE_ARMOR_CRYSTAL = item("horsearmorcrystal");
    public static final DeferredItem<Item> UNICORN_HORN = item("unicornhorn");
    public static final DeferredItem<Item> ESSENCE_LIGHT = item("essencelight");
    public static final DeferredItem<Item> ESSENCE_DARKNESS = item("essencedarkness");
    public static final DeferredItem<Item> ESSENCE_FIRE = item("essencefire");
    public static final DeferredItem<Item> ESSENCE_UNDEAD = item("essenceundead");
    public static final DeferredItem<Item> STAFF_TELEPORT = item("staffteleport");
    // Each trip wears the staff by one, which needs durability; the 64 trips are this port's choice.
    public static final DeferredItem<Item> STAFF_PORTAL = ITEMS.registerItem("staffportal", p -> new MoCItemStaffPortal(p.durability(64)));

    // --- Filled amulets: handed out by the amulets themselves, so not in the creative tab ---
    public static final DeferredItem<Item> PET_AMULET_FULL = petAmulet("petamuletfull", false, true);
    public static final DeferredItem<Item> FISHNET_FULL = petAmulet("fishnetfull", true, true);
    public static final DeferredItem<Item> AMULET_BONE_FULL = horseAmuletItem("amuletbonefull", MoCItemHorseAmulet.Kind.BONE, true);
    public static final DeferredItem<Item> AMULET_GHOST_FULL = horseAmuletItem("amuletghostfull", MoCItemHorseAmulet.Kind.GHOST, true);
    public static final DeferredItem<Item> AMULET_FAIRY_FULL = horseAmuletItem("amuletfairyfull", MoCItemHorseAmulet.Kind.FAIRY, true);
    public static final DeferredItem<Item> AMULET_PEGASUS_FULL = horseAmuletItem("amuletpegasusfull", MoCItemHorseAmulet.Kind.PEGASUS, true);

    /** One spawn egg per living creature type, id "<type id>_spawn_egg". */
    public static final List<DeferredItem<DeferredSpawnEggItem>> SPAWN_EGGS =
            Stream.<DeferredHolder<EntityType<?>, ? extends EntityType<? extends Mob>>>of(
                    MoCEntities.DEER, MoCEntities.BOAR, MoCEntities.TURTLE, MoCEntities.BUNNY, MoCEntities.FOX,
                    MoCEntities.RACCOON, MoCEntities.DUCK, MoCEntities.MOLE, MoCEntities.TURKEY, MoCEntities.RAT,
                    MoCEntities.WOLF, MoCEntities.SNAIL, MoCEntities.GOAT, MoCEntities.KITTY, MoCEntities.SNAKE,
                    MoCEntities.CRAB, MoCEntities.KOMODO, MoCEntities.BEE, MoCEntities.BUTTERFLY, MoCEntities.BEAR,
                    MoCEntities.DOLPHIN, MoCEntities.SHARK, MoCEntities.JELLYFISH, MoCEntities.FISHY,
                    MoCEntities.SMALL_FISH, MoCEntities.MEDIUM_FISH, MoCEntities.RAY, MoCEntities.BIRD,
                    MoCEntities.DRAGONFLY, MoCEntities.FIREFLY, MoCEntities.FLY, MoCEntities.ANT, MoCEntities.CRICKET,
                    MoCEntities.ROACH, MoCEntities.MAGGOT, MoCEntities.MOUSE, MoCEntities.CROCODILE,
                    MoCEntities.SCORPION, MoCEntities.PET_SCORPION, MoCEntities.WEREWOLF, MoCEntities.SILVER_SKELETON,
                    MoCEntities.WRAITH, MoCEntities.GOLEM, MoCEntities.MINI_GOLEM, MoCEntities.OGRE, MoCEntities.ENT,
                    MoCEntities.BIG_CAT, MoCEntities.MANTICORE, MoCEntities.MANTICORE_PET, MoCEntities.ELEPHANT,
                    MoCEntities.OSTRICH, MoCEntities.WYVERN, MoCEntities.HORSE, MoCEntities.HORSEMOB)
            .map(type -> ITEMS.registerItem(type.getId().getPath() + "_spawn_egg",
                    p -> new DeferredSpawnEggItem(type, 0x7A5C3E, 0xD8C8A8, p)))
            .toList();

    /**
     * Never instantiated: the class only holds static handles and lookups.
     */
    private MoCItems() {
    }

    /** The tusks item for an elephant's tusk level: 1 wood, 2 iron, 3 diamond; null for any other. */
    public static DeferredItem<Item> tuskItem(int level) {
        // Callers must handle null. For example, level 0 or 4 gives null rather than an exception,
        // and level 2 gives TUSKS_IRON.
        return switch (level) {
            case 1 -> TUSKS_WOOD;
            case 2 -> TUSKS_IRON;
            case 3 -> TUSKS_DIAMOND;
            default -> null;
        };
    }

    /**
     * The switch lists all four kinds with no default, so adding a Kind constant stops this
     * compiling until it gets a case. A null kind throws a NullPointerException. For example,
     * (FAIRY, true) gives AMULET_FAIRY_FULL.
     */
    public static DeferredItem<Item> horseAmulet(MoCItemHorseAmulet.Kind kind, boolean full) {
        return switch (kind) {
            case BONE -> full ? AMULET_BONE_FULL : AMULET_BONE;
            case GHOST -> full ? AMULET_GHOST_FULL : AMULET_GHOST;
            case FAIRY -> full ? AMULET_FAIRY_FULL : AMULET_FAIRY;
            case PEGASUS -> full ? AMULET_PEGASUS_FULL : AMULET_PEGASUS;
        };
    }

    /** The fish net is the aquatic pet amulet. */
    public static DeferredItem<Item> fullAmulet(boolean aquatic) {
        // This takes the same flag as emptyAmulet, so together the two map each pet amulet kind
        // between its empty item and its full item.
        return aquatic ? FISHNET_FULL : PET_AMULET_FULL;
    }

    public static DeferredItem<Item> emptyAmulet(boolean aquatic) {
        return aquatic ? FISHNET : PET_AMULET;
    }

    private static DeferredItem<Item> item(String name) {
        // Item::new receives the register's default properties, so these items stack to 64 and
        // carry no food, durability or attributes.
        return ITEMS.registerItem(name, Item::new);
    }

    private static DeferredItem<Item> food(String name, int nutrition, float saturation) {
        // The builder turns the modifier into saturation as nutrition × modifier × 2. For example,
        // raw turkey gives 3 × 0.3 × 2 = 1.8 and cooked turkey gives 8 × 0.6 × 2 = 9.6.
        return ITEMS.registerItem(name, p -> new Item(p.food(
                new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build())));
    }

    /** The durability is the slot's base durability times the multiplier. */
    private static DeferredItem<Item> armor(String name, Holder<ArmorMaterial> material, ArmorItem.Type type, int multiplier) {
        // getDurability multiplies the slot's vanilla base (helmet 11, chestplate 16, leggings 15,
        // boots 13) by the multiplier. For example, a fur helmet gets 11 × 12 = 132, and a
        // scorpion chestplate gets 16 × 20 = 320.
        return ITEMS.registerItem(name, p -> new ArmorItem(material, type, p.durability(type.getDurability(multiplier))));
    }

    private static DeferredItem<Item> sword(String name, int damage) {
        // This uses register with a plain supplier, not registerItem, because it builds its own
        // properties through swordProperties. The iron tier also gives the sword iron's durability
        // and repair ingredient.
        return ITEMS.register(name, () -> new SwordItem(Tiers.IRON, swordProperties(damage)));
    }

    private static DeferredItem<Item> scorpSword(String name, MoCScorpSwordItem.Effect effect) {
        // Scorpion swords always get damage 3; their effect is the only thing set per sword.
        return ITEMS.register(name, () -> new MoCScorpSwordItem(effect, swordProperties(3)));
    }

    /** Damage adds to the iron tier's bonus, so the silver sword's 4 hits for 7 with the player's own point. */
    private static Item.Properties swordProperties(int damage) {
        // −2.4 is vanilla's sword speed, so attacks recharge at 4 − 2.4 = 1.6 per second. The
        // katana's 3, for example, hits for 3 + 2 + 1 = 6.
        return new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, damage, -2.4F));
    }

    private static DeferredItem<Item> petAmulet(String name, boolean aquatic, boolean full) {
        // aquatic picks the fish net or the pet amulet and full picks the empty or full form; both
        // are fixed per item at registration.
        return ITEMS.registerItem(name, p -> new MoCItemPetAmulet(aquatic, full, p));
    }

    private static DeferredItem<Item> horseAmuletItem(String name, MoCItemHorseAmulet.Kind kind, boolean full) {
        // kind and full are fixed per item here, and horseAmulet maps them back to this same
        // handle.
        return ITEMS.registerItem(name, p -> new MoCItemHorseAmulet(kind, full, p));
    }

    /** Must be given the mod event bus during mod construction, or no item above ever exists. */
    public static void register(IEventBus modBus) {
        // The block items in MoCBlocks.BLOCK_ITEM_LIST are queued on this same register when
        // MoCBlocks loads, so this one call binds them too.
        ITEMS.register(modBus);
    }
}
