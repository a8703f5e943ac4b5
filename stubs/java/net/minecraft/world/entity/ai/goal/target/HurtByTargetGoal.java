// Stand-in for Minecraft's HurtByTargetGoal: on each new hurt, targets the attacker while the mob may attack it.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private LivingEntity attacker;
    private int timestamp;

    /**
     * ignoreDamageFrom is ignored here; the game's goal skips attackers of those classes.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignoreDamageFrom) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        attacker = mob.getLastHurtByMob();
        return mob.getLastHurtByMobTimestamp() != timestamp && attacker != null && attacker.isAlive() && mob.canAttack(attacker);
    }

    @Override
    public boolean canContinueToUse() {
        // No follow-range limit here, unlike the game.
        return mob.getTarget() == attacker && attacker.isAlive() && mob.canAttack(attacker);
    }

    @Override
    public void start() {
        timestamp = mob.getLastHurtByMobTimestamp();
        mob.setTarget(attacker);
    }

    @Override
    public void stop() {
        if (mob.getTarget() == attacker) {
            mob.setTarget(null);
        }
    }
}
