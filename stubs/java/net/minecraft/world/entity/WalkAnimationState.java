// Stand-in for Minecraft's WalkAnimationState: the limb swing that models animate with.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public void update(float targetSpeed, float factor) {
        speed += (targetSpeed - speed) * factor;
        position += speed;
    }

    public float position(float partialTick) {
        // partialTick is ignored; the game interpolates between ticks.
        return position;
    }

    public float speed(float partialTick) {
        return Math.min(speed, 1.0F);
    }
}
