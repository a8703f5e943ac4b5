// Stand-in for Minecraft's GoalSelector: each tick starts usable goals, ticks running ones and stops finished ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Wrapped> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void tick() {
        for (Wrapped w : goals) {
            if (w.running && !w.goal.canContinueToUse()) {
                w.running = false;
                w.goal.stop();
            } else if (!w.running && w.goal.canUse()) {
                w.running = true;
                w.goal.start();
            }
            if (w.running) {
                w.goal.tick();
            }
        }
    }

}
