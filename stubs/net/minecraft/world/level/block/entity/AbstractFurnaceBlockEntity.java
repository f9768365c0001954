// Stand-in for Minecraft's AbstractFurnaceBlockEntity: only what LookInfo calls; not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/** Slots 0 ingredient, 1 fuel, 2 result; times in ticks, saved under the game's keys. */
public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity {
    public int cookTime;
    public int cookTimeTotal;
    public int burnTime;

    protected AbstractFurnaceBlockEntity(BlockState state) {
        super(state, 3);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // The slots are not written here; the game also saves them as Items.
        tag.putInt("CookTime", cookTime);
        tag.putInt("CookTimeTotal", cookTimeTotal);
        tag.putInt("BurnTime", burnTime);
    }
}
