// Stand-in for Minecraft's RecipeType: only what LookInfo calls; not the real game.
package net.minecraft.world.item.crafting;

public final class RecipeType {
    public static final RecipeType SMELTING = new RecipeType();
    public static final RecipeType BLASTING = new RecipeType();
    public static final RecipeType SMOKING = new RecipeType();

    private RecipeType() {
    }
}
