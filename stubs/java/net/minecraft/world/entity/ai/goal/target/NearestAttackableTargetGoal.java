// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest entity of a kind within follow range that
// the selector passes and the mob may attack, and keeps it while it stays so.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final int interval;
    private final Predicate<LivingEntity> selector;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * mustSee and mustReach are ignored; the game's goal requires line of sight or a reachable
     * path when they are set.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach,
            Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.interval = interval;
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private boolean valid(LivingEntity e) {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        return e != mob && e.isAlive() && mob.distanceToSqr(e) <= range * range && mob.canAttack(e)
                && (selector == null || selector.test(e));
    }

    @Override
    public boolean canUse() {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        target = interval > 0 && mob.getRandom().nextInt(interval) != 0 ? null : mob.level().getEntitiesOfClass(targetType,
                mob.getBoundingBox().inflate(range, 4.0, range), this::valid).stream()
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        // The selector is rechecked here; the game's goal tests it only when choosing.
        return mob.getTarget() == target && valid(target);
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public void stop() {
        if (mob.getTarget() == target) {
            mob.setTarget(null);
        }
    }
}
