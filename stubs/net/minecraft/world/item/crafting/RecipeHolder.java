// Stand-in for Minecraft's RecipeHolder: only what LookInfo calls; not the real game.
package net.minecraft.world.item.crafting;

/**
 * Unlike the game's holder, it carries no recipe id.
 */
public record RecipeHolder(Recipe value) {
}
