// Stand-in for Minecraft's ClientLevel: only what LookInfo calls; not the real game.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's own copy of the level, with block entities of its own. */
public class ClientLevel extends Level {
}
