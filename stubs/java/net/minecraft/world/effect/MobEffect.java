// Stand-in for Minecraft's MobEffect: a named status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    public MobEffect(String name) {
        this.name = name;
    }
}
