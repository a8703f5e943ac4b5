// Stand-in for Minecraft's GoalSelector: each tick, in priority order, stops finished goals, starts usable ones whose
// flags no earlier running goal holds, and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumSet;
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
        EnumSet<Goal.Flag> held = EnumSet.noneOf(Goal.Flag.class);
        for (Wrapped w : goals) {
            // Earlier goals take flags even at equal priority; the game replaces a running goal
            // only for a strictly lower priority number.
            boolean free = w.goal.getFlags().stream().noneMatch(held::contains);
            if (w.running && (!free || !w.goal.canContinueToUse())) {
                w.running = false;
                w.goal.stop();
            } else if (!w.running && free && w.goal.canUse()) {
                w.running = true;
                w.goal.start();
            }
            if (w.running) {
                held.addAll(w.goal.getFlags());
                w.goal.tick();
            }
        }
    }

}
