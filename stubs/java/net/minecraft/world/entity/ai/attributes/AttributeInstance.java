// Stand-in for Minecraft's AttributeInstance: one entity's value of an attribute (modifiers are not used here).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void setBaseValue(double value) {
        this.baseValue = value;
    }

    public double getValue() {
        // Base value only; the game applies modifiers and clamps.
        return baseValue;
    }
}
