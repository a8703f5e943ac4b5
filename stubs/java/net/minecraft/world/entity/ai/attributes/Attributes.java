// Stand-in for Minecraft's Attributes: the attributes the mod's creatures use.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class Attributes {
    /** Stand-in: every attribute by name, so that a saved entity's attributes are found again on load. */
    private static final Map<String, Holder<Attribute>> BY_NAME = new HashMap<>();
    public static final Holder<Attribute> MAX_HEALTH = create("max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed", 0.7);
    public static final Holder<Attribute> FLYING_SPEED = create("flying_speed", 0.4);
    public static final Holder<Attribute> ATTACK_DAMAGE = create("attack_damage", 2.0);
    public static final Holder<Attribute> FOLLOW_RANGE = create("follow_range", 32.0);
    public static final Holder<Attribute> ARMOR = create("armor", 0.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = create("knockback_resistance", 0.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = create("attack_knockback", 0.0);

    private static Holder<Attribute> create(String name, double defaultValue) {
        // No value range is kept; the game's ranged attributes clamp values.
        Holder<Attribute> attribute = Holder.direct(new Attribute(name, defaultValue));
        BY_NAME.put(name, attribute);
        return attribute;
    }

    public static Holder<Attribute> byName(String name) {
        return BY_NAME.get(name);
    }

    private Attributes() {}
}
