// Stand-in for NeoForge's IPayloadContext: who a payload came from and a way to run work on the main thread.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /**
     * This runs the work at once; NeoForge queues it on the main thread.
     */
    default void enqueueWork(Runnable work) {
        work.run();
    }
}
