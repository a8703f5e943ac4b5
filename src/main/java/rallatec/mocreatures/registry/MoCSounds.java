/*
 * Declares the mod's sound events as static suppliers queued on one DeferredRegister, so the
 * sounds exist only after that register is attached to the mod event bus. Each constant comes from
 * the private register(String), which queues a factory that builds a variable-range SoundEvent
 * from the same path string used as the registry name. Class initialization runs the field
 * initializers top to bottom and queues each entry. Then register(IEventBus) hands the filled
 * register to the bus, and the suppliers should not be resolved before the sound registry has been
 * populated.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MoCSounds
{
    /**
     * This must stay declared above every register call, because static initializers run in
     * textual order. A constant placed before this line would call register on a still-null field,
     * and class initialization would fail with a NullPointerException. The second argument sets
     * the namespace of each entry's registry name.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, MoCreatures.MOD_ID);

    /**
     * Each constant holds a supplier, not the sound itself. Calling get() resolves the registered
     * SoundEvent, so callers keep the supplier and call get() at the moment they play the sound.
     * The string is the registry path, for example entity.boar.ambient under the register's
     * namespace.
     */
    public static final Supplier<SoundEvent> BOAR_AMBIENT = register("entity.boar.ambient");
    public static final Supplier<SoundEvent> BOAR_HURT = register("entity.boar.hurt");
    public static final Supplier<SoundEvent> BOAR_DEATH = register("entity.boar.death");
    public static final Supplier<SoundEvent> DEER_AMBIENT = register("entity.deer.ambient");
    public static final Supplier<SoundEvent> DEER_HURT = register("entity.deer.hurt");
    public static final Supplier<SoundEvent> DEER_DEATH = register("entity.deer.death");
    public static final Supplier<SoundEvent> BEAR_AMBIENT = register("entity.bear.ambient");
    public static final Supplier<SoundEvent> BEAR_HURT = register("entity.bear.hurt");
    public static final Supplier<SoundEvent> BEAR_DEATH = register("entity.bear.death");
    public static final Supplier<SoundEvent> LION_AMBIENT = register("entity.lion.ambient");
    public static final Supplier<SoundEvent> LION_HURT = register("entity.lion.hurt");
    public static final Supplier<SoundEvent> LION_DEATH = register("entity.lion.death");
    /**
     * Paths are grouped by creature, then by event kind. The ambient, hurt and death trio repeats
     * for most creatures, and extra entries such as the ostrich chick or elephant calf sit beside
     * their creature's trio.
     */
    public static final Supplier<SoundEvent> CUB_AMBIENT = register("entity.cub.ambient");
    public static final Supplier<SoundEvent> CUB_HURT = register("entity.cub.hurt");
    public static final Supplier<SoundEvent> CUB_DEATH = register("entity.cub.death");
    public static final Supplier<SoundEvent> SCORPION_AMBIENT = register("entity.scorpion.ambient");
    public static final Supplier<SoundEvent> SCORPION_HURT = register("entity.scorpion.hurt");
    public static final Supplier<SoundEvent> SCORPION_DEATH = register("entity.scorpion.death");
    public static final Supplier<SoundEvent> DUCK_AMBIENT = register("entity.duck.ambient");
    public static final Supplier<SoundEvent> DUCK_HURT = register("entity.duck.hurt");
    public static final Supplier<SoundEvent> DUCK_DEATH = register("entity.duck.death");
    public static final Supplier<SoundEvent> TURKEY_AMBIENT = register("entity.turkey.ambient");
    public static final Supplier<SoundEvent> TURKEY_HURT = register("entity.turkey.hurt");
    public static final Supplier<SoundEvent> TURKEY_DEATH = register("entity.turkey.death");
    public static final Supplier<SoundEvent> OSTRICH_AMBIENT = register("entity.ostrich.ambient");
    public static final Supplier<SoundEvent> OSTRICH_HURT = register("entity.ostrich.hurt");
    public static final Supplier<SoundEvent> OSTRICH_DEATH = register("entity.ostrich.death");
    public static final Supplier<SoundEvent> OSTRICH_CHICK = register("entity.ostrich.chick");
    public static final Supplier<SoundEvent> CROC_AMBIENT = register("entity.croc.ambient");
    public static final Supplier<SoundEvent> CROC_HURT = register("entity.croc.hurt");
    public static final Supplier<SoundEvent> CROC_DEATH = register("entity.croc.death");
    public static final Supplier<SoundEvent> ELEPHANT_AMBIENT = register("entity.elephant.ambient");
    public static final Supplier<SoundEvent> ELEPHANT_HURT = register("entity.elephant.hurt");
    public static final Supplier<SoundEvent> ELEPHANT_DEATH = register("entity.elephant.death");
    public static final Supplier<SoundEvent> ELEPHANT_CALF = register("entity.elephant.calf");
    public static final Supplier<SoundEvent> OGRE_AMBIENT = register("entity.ogre.ambient");
    public static final Supplier<SoundEvent> OGRE_HURT = register("entity.ogre.hurt");
    public static final Supplier<SoundEvent> OGRE_DEATH = register("entity.ogre.death");
    public static final Supplier<SoundEvent> WYVERN_AMBIENT = register("entity.wyvern.ambient");
    public static final Supplier<SoundEvent> WYVERN_HURT = register("entity.wyvern.hurt");
    public static final Supplier<SoundEvent> WYVERN_DEATH = register("entity.wyvern.death");
    /**
     * The bird entries are keyed by a colour name instead of ambient, hurt or death, so there is
     * one sound event per colour and no bird hurt or death entry in this list.
     */
    public static final Supplier<SoundEvent> BIRD_WHITE = register("entity.bird.white");
    public static final Supplier<SoundEvent> BIRD_BLACK = register("entity.bird.black");
    public static final Supplier<SoundEvent> BIRD_GREEN = register("entity.bird.green");
    public static final Supplier<SoundEvent> BIRD_BLUE = register("entity.bird.blue");
    public static final Supplier<SoundEvent> BIRD_YELLOW = register("entity.bird.yellow");
    public static final Supplier<SoundEvent> BIRD_RED = register("entity.bird.red");
    public static final Supplier<SoundEvent> RACCOON_AMBIENT = register("entity.raccoon.ambient");
    public static final Supplier<SoundEvent> RACCOON_HURT = register("entity.raccoon.hurt");
    public static final Supplier<SoundEvent> RACCOON_DEATH = register("entity.raccoon.death");
    public static final Supplier<SoundEvent> MICE_AMBIENT = register("entity.mice.ambient");
    public static final Supplier<SoundEvent> MICE_HURT = register("entity.mice.hurt");
    public static final Supplier<SoundEvent> MICE_DEATH = register("entity.mice.death");
    public static final Supplier<SoundEvent> RAT_AMBIENT = register("entity.rat.ambient");
    public static final Supplier<SoundEvent> RAT_HURT = register("entity.rat.hurt");
    public static final Supplier<SoundEvent> RAT_DEATH = register("entity.rat.death");
    /**
     * These four field names drop the event suffix, yet their paths still end in .ambient, so a
     * lookup by id must use the full path, not the field name.
     */
    public static final Supplier<SoundEvent> CRICKET = register("entity.cricket.ambient");
    public static final Supplier<SoundEvent> DRAGONFLY = register("entity.dragonfly.ambient");
    public static final Supplier<SoundEvent> FLY = register("entity.fly.ambient");
    public static final Supplier<SoundEvent> FIREFLY = register("entity.firefly.ambient");
    public static final Supplier<SoundEvent> SNAKE_AMBIENT = register("entity.snake.ambient");
    public static final Supplier<SoundEvent> SNAKE_HURT = register("entity.snake.hurt");
    public static final Supplier<SoundEvent> SNAKE_DEATH = register("entity.snake.death");
    public static final Supplier<SoundEvent> SNAKE_RATTLE = register("entity.snake.rattle");
    /**
     * Turtle has no ambient entry here, only hurt, death and hissing.
     */
    public static final Supplier<SoundEvent> TURTLE_HURT = register("entity.turtle.hurt");
    public static final Supplier<SoundEvent> TURTLE_DEATH = register("entity.turtle.death");
    public static final Supplier<SoundEvent> TURTLE_HISSING = register("entity.turtle.hissing");
    public static final Supplier<SoundEvent> KITTY_AMBIENT = register("entity.kitty.ambient");
    public static final Supplier<SoundEvent> KITTY_HURT = register("entity.kitty.hurt");
    public static final Supplier<SoundEvent> KITTY_DEATH = register("entity.kitty.death");
    public static final Supplier<SoundEvent> KITTY_PURR = register("entity.kitty.purr");
    public static final Supplier<SoundEvent> KITTY_UPSET = register("entity.kitty.upset");
    public static final Supplier<SoundEvent> KITTY_EATING = register("entity.kitty.eating");
    public static final Supplier<SoundEvent> KITTY_HUNGRY = register("entity.kitty.hungry");
    public static final Supplier<SoundEvent> KITTY_TRAPPED = register("entity.kitty.trapped");
    public static final Supplier<SoundEvent> KITTEN_AMBIENT = register("entity.kitten.ambient");
    public static final Supplier<SoundEvent> KITTEN_HURT = register("entity.kitten.hurt");
    public static final Supplier<SoundEvent> KITTEN_DEATH = register("entity.kitten.death");
    /**
     * The fox's first entry is keyed call, not ambient.
     */
    public static final Supplier<SoundEvent> FOX_CALL = register("entity.fox.call");
    public static final Supplier<SoundEvent> FOX_HURT = register("entity.fox.hurt");
    public static final Supplier<SoundEvent> FOX_DEATH = register("entity.fox.death");
    public static final Supplier<SoundEvent> DOLPHIN_AMBIENT = register("entity.dolphin.ambient");
    public static final Supplier<SoundEvent> DOLPHIN_HURT = register("entity.dolphin.hurt");
    public static final Supplier<SoundEvent> DOLPHIN_DEATH = register("entity.dolphin.death");
    public static final Supplier<SoundEvent> WOLF_AMBIENT = register("entity.wolf.ambient");
    public static final Supplier<SoundEvent> WOLF_HURT = register("entity.wolf.hurt");
    public static final Supplier<SoundEvent> WOLF_DEATH = register("entity.wolf.death");
    public static final Supplier<SoundEvent> WEREWOLF_AMBIENT = register("entity.werewolf.ambient");
    public static final Supplier<SoundEvent> WEREWOLF_HURT = register("entity.werewolf.hurt");
    public static final Supplier<SoundEvent> WEREWOLF_DEATH = register("entity.werewolf.death");
    /**
     * The werehuman paths use their own creature segment, separate from the werewolf entries
     * around them, so each form gets distinct hurt and death events.
     */
    public static final Supplier<SoundEvent> WEREHUMAN_HURT = register("entity.werehuman.hurt");
    public static final Supplier<SoundEvent> WEREHUMAN_DEATH = register("entity.werehuman.death");
    public static final Supplier<SoundEvent> WEREWOLF_TRANSFORM = register("entity.werewolf.transform");
    public static final Supplier<SoundEvent> GOLEM_AMBIENT = register("entity.golem.ambient");
    public static final Supplier<SoundEvent> GOLEM_HURT = register("entity.golem.hurt");
    public static final Supplier<SoundEvent> GOLEM_DEATH = register("entity.golem.death");
    public static final Supplier<SoundEvent> GOLEM_ATTACH = register("entity.golem.attach");
    public static final Supplier<SoundEvent> GOLEM_SHOOT = register("entity.golem.shoot");
    public static final Supplier<SoundEvent> GOLEM_DYING = register("entity.golem.dying");
    public static final Supplier<SoundEvent> GOLEM_EXPLODE = register("entity.golem.explode");
    public static final Supplier<SoundEvent> WRAITH_AMBIENT = register("entity.wraith.ambient");
    public static final Supplier<SoundEvent> WRAITH_HURT = register("entity.wraith.hurt");
    public static final Supplier<SoundEvent> WRAITH_DEATH = register("entity.wraith.death");
    public static final Supplier<SoundEvent> RABBIT_HURT = register("entity.rabbit.hurt");
    /**
     * From here the goat, horse and donkey paths carry a moc_ prefix in the creature segment while
     * the field names do not. Any reference by id must use the prefixed form, such as
     * entity.moc_goat.ambient.
     */
    public static final Supplier<SoundEvent> GOAT_AMBIENT = register("entity.moc_goat.ambient");
    public static final Supplier<SoundEvent> GOAT_HURT = register("entity.moc_goat.hurt");
    public static final Supplier<SoundEvent> GOAT_DEATH = register("entity.moc_goat.death");
    public static final Supplier<SoundEvent> HORSE_AMBIENT = register("entity.moc_horse.ambient");
    public static final Supplier<SoundEvent> HORSE_HURT = register("entity.moc_horse.hurt");
    public static final Supplier<SoundEvent> HORSE_DEATH = register("entity.moc_horse.death");
    public static final Supplier<SoundEvent> HORSE_MAD = register("entity.moc_horse.mad");
    /**
     * Undead and ghost variants are separate events whose suffix is appended to the event kind, as
     * in entity.moc_horse.hurt_ghost, rather than given their own creature segment.
     */
    public static final Supplier<SoundEvent> HORSE_AMBIENT_UNDEAD = register("entity.moc_horse.ambient_undead");
    public static final Supplier<SoundEvent> HORSE_HURT_UNDEAD = register("entity.moc_horse.hurt_undead");
    public static final Supplier<SoundEvent> HORSE_DEATH_UNDEAD = register("entity.moc_horse.death_undead");
    public static final Supplier<SoundEvent> HORSE_AMBIENT_GHOST = register("entity.moc_horse.ambient_ghost");
    public static final Supplier<SoundEvent> HORSE_HURT_GHOST = register("entity.moc_horse.hurt_ghost");
    public static final Supplier<SoundEvent> HORSE_DEATH_GHOST = register("entity.moc_horse.death_ghost");
    public static final Supplier<SoundEvent> DONKEY_AMBIENT = register("entity.moc_donkey.ambient");
    public static final Supplier<SoundEvent> DONKEY_HURT = register("entity.moc_donkey.hurt");
    public static final Supplier<SoundEvent> DONKEY_DEATH = register("entity.moc_donkey.death");
    public static final Supplier<SoundEvent> ZEBRA_AMBIENT = register("entity.zebra.ambient");
    public static final Supplier<SoundEvent> ZEBRA_HURT = register("entity.zebra.hurt");
    /**
     * Declaration order only sets the order in which entries are queued, so this rabbit entry
     * sitting apart from RABBIT_HURT changes nothing. Each path still has to be unique across the
     * whole register.
     */
    public static final Supplier<SoundEvent> RABBIT_DEATH = register("entity.rabbit.death");

    /**
     * Queues one entry and returns its supplier. The lambda runs later, when the registry is
     * populated, not at this call, so no SoundEvent exists while the class is initializing.
     */
    private static Supplier<SoundEvent> register(String path)
    {
        // The same path serves twice, as the registry name and as the input to MoCreatures.id for
        // the event's location, which keeps the two in step. createVariableRangeEvent makes a
        // sound whose audible distance scales with the volume it is played at, instead of a fixed
        // range.
        return SOUND_EVENTS.register(path, () -> SoundEvent.createVariableRangeEvent(MoCreatures.id(path)));
    }

    /**
     * This overloads the private register(String) but attaches the register instead of queuing an
     * entry. Call it once with the mod event bus during mod construction, before registries are
     * built, or none of the queued sounds get registered. Calling it first initializes the class,
     * so every constant above is already queued.
     */
    public static void register(IEventBus modBus)
    {
        SOUND_EVENTS.register(modBus);
    }

    /**
     * Blocks instantiation, since the class only holds static registry entries.
     */
    private MoCSounds() {}
}
