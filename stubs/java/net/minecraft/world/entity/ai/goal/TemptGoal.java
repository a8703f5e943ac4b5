// Stand-in for Minecraft's TemptGoal: follows the nearest player within ten blocks who holds a tempting item.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final Predicate<ItemStack> items;
    private Player player;

    /**
     * scaredByMovement is ignored here.
     */
    public TemptGoal(PathfinderMob mob, double speed, Predicate<ItemStack> items, boolean scaredByMovement) {
        this.mob = mob;
        this.speed = speed;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Only the nearest player is tested; the game picks the nearest player holding a tempting
        // item.
        player = mob.level().getNearestPlayer(mob, 10.0);
        return player != null && (items.test(player.getMainHandItem()) || items.test(player.getItemInHand(InteractionHand.OFF_HAND)));
    }

    @Override
    public void tick() {
        if (mob.distanceToSqr(player) > 6.25) {
            mob.getNavigation().moveTo(player, speed);
        } else {
            mob.getNavigation().stop();
        }
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }
}
