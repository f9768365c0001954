// Stand-in for Minecraft's Level: only what LookInfo calls; not the real game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Block states and block entities by position; anything unset is air. */
public class Level {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
    };
    private static final RecipeManager RECIPES = new RecipeManager();
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** A block entity of the same block stays and takes the new state; another block gets its own new one. */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        states.put(pos, state);
        BlockEntity old = blockEntities.get(pos);
        if (old != null && old.getBlockState().getBlock() == state.getBlock()) {
            old.setBlockState(state);
            return true;
        }
        BlockEntity created = state.getBlock().newBlockEntity(state);
        if (created == null) {
            blockEntities.remove(pos);
        } else {
            created.setLevel(this);
            blockEntities.put(pos, created);
        }
        // Always true here, even for an unchanged state; the game gives false when nothing
        // changed.
        return true;
    }

    public HolderLookup.Provider registryAccess() {
        return REGISTRIES;
    }

    public RecipeManager getRecipeManager() {
        return RECIPES;
    }
}
