// Stand-in for Minecraft's CommandBuildContext: only what LookInfo calls; not the real game.
package net.minecraft.commands;

public interface CommandBuildContext {
}
