// Stand-in for Minecraft's SingleRecipeInput: only what LookInfo calls; not the real game.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) {
}
