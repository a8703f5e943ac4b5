/*
 * Builds the text of the in-game CreaturePedia as a written-book content value. It is a fixed list
 * of pages, each wrapped as a literal text component, packed into a WrittenBookContent with a
 * title, author, generation and resolved flag. It keeps no state, so every call to content builds
 * the same book anew.
 */
package rallatec.mocreatures.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.component.WrittenBookContent;

/**
 * The CreaturePedia guide book contents.
 */
public final class MoCGuideBook {

    /**
     * Holder for static methods only; it is never instantiated.
     */
    private MoCGuideBook() {}

    /**
     * passThrough stores the text with no separate filtered version, so players with chat
     * filtering see the same page. Component.literal shows the string as written, untranslated, in
     * every client language. The § sequences are Minecraft's inline formatting codes (l bold, o
     * italic, r reset).
     */
    private static Filterable<Component> page(String text) {
        return Filterable.passThrough(Component.literal(text));
    }

    /**
     * Returns a fresh value on each call.
     */
    public static WrittenBookContent content() {
        // Page order in this immutable list is the reading order. Lines break at explicit \n marks
        // rather than by automatic wrapping. Bullet items continue on lines indented by two
        // spaces, so edits should keep each line short and each page's line count modest to avoid
        // overflowing the page. Every page resets formatting with §r after bold or italic runs so
        // that styles do not carry over into the following text.
        List<Filterable<Component>> pages = List.of(
                page("§lMo'Creatures§r\n§oCreaturePedia§r\n\nA field guide to taming\nand raising creatures.\n\nTurn the page to learn\nhow each animal becomes\nyour loyal pet."),

                page("§lHow taming works§r\n\nEach creature has its own\nway to be tamed.\n\nMany are won over with a\nspecial §lbait food§r; others\nneed a §lMedallion§r, §lBook§r\nor §lName Tag§r.\n\nThe next pages list what\nevery animal wants."),

                page("§lThe Medallion§r\n\nCraft: two leather up top,\na gold ingot below.\n\nIt tames every creature\nthat has no special bait\n(Komodo, Snake, Crab...).\nIt is NOT used up, so one\nlasts forever.\n\nFor baited species, food\nboth §otames§r and §obreeds§r."),

                page("§lTaming bait (1)§r\n\n• §lTurtle§r: melon slice\n  or sugar cane\n• §lBird / Turkey /\n  Ostrich§r: any seeds\n• §lGoat§r: wheat\n• §lRaccoon§r: sweet berry,\n  egg or carrot\n• §lKitty§r: raw fish"),

                page("§lTaming bait (2)§r\n\n• §lFox§r: raw turkey\n• §lBears§r: raw meat —\n  §oonly cubs§r\n• §lBig Cats§r: raw meat on\n  a cub, then a medallion\n• §lHorse§r: apple or\n  golden apple"),

                page("§lTaming bait (3)§r\n\n• §lBunny & Mouse§r: catch\n  with an empty hand\n• §lDolphin§r: feed raw fish\n  again and again until\n  it trusts you\n• §lElephant§r: §lSugar Lumps§r\n  (+2) or §lCake§r (+5) until\n  its trust reaches ten"),

                page("§lRideable mounts§r\n\nBig Cat, Ostrich, Komodo,\nPet Scorpion, Elephant\nand Wyvern can be ridden.\n\n1. Tame it (medallion).\n2. Let it grow to adult.\n3. Right-click a §lSaddle§r.\n4. Right-click with an\n   empty hand to ride.\n\nSneak to get off."),

                page("§lRaising a mount§r\n\nA freshly tamed mount is\ntoo young to ride. It must\ngrow up first (it grows on\nits own over time).\n\nFeed it its favourite food\nto heal it when hurt and to\nbreed two adults."),

                page("§lThe Wyvern§r\n\nA flying mount. Once grown\nand saddled, climb on and:\n\n• Look §lup§r to rise\n• Look §ldown§r to dive\n• Walk forward to fly\n\nTame wyverns never attack\nyou."),

                page("§lThe Elephant§r\n\nTame it by feeding §lSugar\nLumps§r or §lCake§r until it\ntrusts you (about five\nsugar lumps). Calves and\nadults both work.\n\nIt uses no saddle — fit an\n§lElephant Harness§r on a\ngrown, tamed elephant to\nride it."),

                page("§lElephant gear§r\n\nGive it §lTusks§r (wood, iron\nor diamond) so it can fight.\n\nGive it a §lChest§r for\nstorage (sneak + empty\nhand to open the bags).\n\nBigger elephants carry more\n— up to 27 slots."),

                page("§lStorage & armour§r\n\nBig Cat, Ostrich, Wyvern\nand Elephant can carry a\n§lChest§r. Sneak + empty hand\nopens the bags.\n\nOnly the §lOstrich§r wears a\nhelmet: right-click it with\nany helmet. Shears take it\nback off."),

                page("§lShoulder pets§r\n\nTurtle, Bunny, Bird, Mouse\nand Snake ride on YOU.\n\nTame one, then right-click\nit with an empty hand and it\nhops onto your head.\n\nSneak to set it down."),

                page("§lTools of the trade§r\n\n§lWhip§r – right-click a pet\nto make it stay; use in the\nair to command all nearby\npets at once.\n\n§lPet Amulet§r – stores a pet\nto carry it. §lFish Net§r does\nthe same for water\ncreatures."),

                page("§lAquatic creatures§r\n\nDolphins, sharks, rays,\njellyfish and fish live in\nthe §loceans and rivers§r.\n\nFish swim in schools in\nevery sea. Scoop small ones\nup with a §lFish Net§r.\n\nTame a dolphin with raw fish,\nthen ride it empty-handed."),

                page("§lWhere to find them§r\n\n• §lOceans & rivers§r: fish,\n  dolphins, sharks, rays,\n  jellyfish\n• §lBeaches§r: crabs, turtles\n• §lPlains & forest§r: deer,\n  boar, horses, big cats\n• §lDesert & snow§r: elephants,\n  ostriches\n• §lNight & caves§r: werewolves,\n  scorpions, rats, ogres"),

                page("§lEggs & hatching§r\n\nSome creatures come from a\n§lMo'Creatures Egg§r.\n\nRight-click the ground to\ndrop it; it hatches after a\nshort while.\n\n§lFish, shark & piranha§r eggs\nmust be placed in §lwater§r."),

                page("§lWhere eggs come from§r\n\n• Snakes, Komodo, Pet\n  Scorpions & Wyverns drop\n  their egg when killed.\n• Ostriches lay eggs once\n  tamed & fully grown.\n• §lManticores§r only come from\n  an egg — the wild one never\n  tames, it just drops it. The\n  egg hatches one already §otame§r:\n  a winged mount that carries a\n  chest."),

                page("§lBreeding§r\n\nFeed two §otamed adult§r animals\ntheir favourite food to breed\na baby.\n\nUndead, ghost, zorse, mule\nand zonkey horses are\n§osterile§r and never breed."),

                page("§lBreeding horses§r\n\nHorses are §onot§r bred with\napples — that only tames.\n\nFeed each grown horse a\n§lPumpkin§r, §lMushroom Stew§r,\n§lCake§r or §lGolden Carrot§r,\nthen leave the pair alone\ntogether. Hearts show the\nfoal is on its way; it takes\na while."),

                page("§lBreeding horses (2)§r\n\nKeep the paddock §oempty§r —\na pair will not breed with\nother horses crowding them.\n\nMagic horses eat no pumpkin.\nReady them with an §lessence§r\ninstead: §lFire§r for a\nnightmare, §lDarkness§r for a\nbat horse, §lLight§r for any\nmagic horse."),

                page("§lHorses§r\n\nTame a wild horse with an\n§lApple§r or §lGolden Apple§r.\n\nSaddle & ride once grown.\nFit §lhorse armor§r (iron/gold/\ndiamond); magic horses take\n§lcrystal§r armor. Donkeys, mules\nand fairy/pegasus horses carry\na chest."),

                page("§lMagic horses§r\n\n§lEssences§r transform a tamed,\ngrown horse:\n\n• §lFire§r: zorse → nightmare\n• §lDarkness§r: zorse → bat\n  horse; pegasus → dark\n  pegasus"),

                page("§lMagic horses (2)§r\n\n• §lLight§r: nightmare → unicorn;\n  bat horse → pegasus §oonly\n  high in the sky (y>128)§r\n• §lUndead§r: turns a horse\n  undead (unicorns & pegasi\n  keep their shape)"),

                page("§lFairy & undead§r\n\nUnicorn × Pegasus breeds a\n§lwhite fairy horse§r — both\nparents vanish! §lDye§r a fairy\nhorse to recolour it.\n\nUndead horses slowly turn to\n§lskeleton§r horses; §lLight§r\nessence revives them."),

                page("§lThe Wyvern Lair§r\n\nA dark realm full of wyverns.\n\nCraft a §lStaff of Portal§r and\nright-click to travel there;\nright-click again to return\nvia the §lquartz portal§r.\n\n§lStaff of Teleport§r blinks you\nto where you look."),

                page("§lDid you know?§r\n\n• Ostriches are the only mob\n  that wears a §lhelmet§r —\n  right-click one with any\n  helmet (shears remove it).\n• A bat horse only becomes a\n  pegasus with Light essence\n  §oabove y=128§r."),

                page("§lDid you know? (2)§r\n\n• Snakes, bunnies, birds &\n  mice hop onto your head with\n  an empty-hand click.\n• Pet Scorpions, Wyverns and\n  Komodos hatch from eggs you\n  can carry and place."),

                page("§lSetting a pet free§r\n\n§lScroll of Freedom§r releases\na pet (it forgets you).\n\n§lScroll of Sale§r clears the\nowner so someone else can\nclaim it with a medallion.\n\nHappy taming!")
        );

        // The arguments are title, author, generation, pages and resolved. The title is wrapped in
        // passThrough like the pages. Generation 0 marks the book as an original rather than a
        // copy. The resolved flag set to true tells the game the pages need no further resolving
        // when the book is opened.
        return new WrittenBookContent(
                Filterable.passThrough("CreaturePedia"),
                "Field Scribe",
                0,
                pages,
                true
        );
    }
}
