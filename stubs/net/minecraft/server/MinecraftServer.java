// Stand-in for Minecraft's MinecraftServer: only what LookInfo calls; not the real game.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

/** The integrated server: one level, and one thread shared with the client. */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();

    public ServerLevel overworld() {
        return overworld;
    }

    /** The stand-in has one thread, so a task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
