// Stand-in for Minecraft's Recipe: only what LookInfo calls; not the real game.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A cooking recipe: one ingredient item, one result. */
public record Recipe(RecipeType type, Item ingredient, ItemStack result) {
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }
}
