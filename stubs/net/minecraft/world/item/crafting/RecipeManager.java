// Stand-in for Minecraft's RecipeManager: only what LookInfo calls; not the real game.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A small table: sand only smelts, raw iron also blasts, beef also smokes. */
public final class RecipeManager {
    /**
     * Only these five exist; the game loads its recipes from data packs.
     */
    private final List<Recipe> recipes = List.of(
        cooking(RecipeType.SMELTING, Items.SAND, Items.GLASS),
        cooking(RecipeType.SMELTING, Items.RAW_IRON, Items.IRON_INGOT),
        cooking(RecipeType.BLASTING, Items.RAW_IRON, Items.IRON_INGOT),
        cooking(RecipeType.SMELTING, Items.BEEF, Items.COOKED_BEEF),
        cooking(RecipeType.SMOKING, Items.BEEF, Items.COOKED_BEEF));

    private static Recipe cooking(RecipeType type, Item ingredient, Item result) {
        return new Recipe(type, ingredient, new ItemStack(result));
    }

    public Optional<RecipeHolder> getRecipeFor(RecipeType type, SingleRecipeInput input, Level level) {
        return recipes.stream()
            .filter(recipe -> recipe.type() == type && recipe.ingredient() == input.item().getItem())
            .findFirst().map(RecipeHolder::new);
    }
}
