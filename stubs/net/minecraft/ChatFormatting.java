// Stand-in for Minecraft's ChatFormatting: only what LookInfo calls; not the real game.
package net.minecraft;

public enum ChatFormatting {
    GOLD
}
