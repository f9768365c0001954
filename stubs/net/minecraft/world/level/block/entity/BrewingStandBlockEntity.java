// Stand-in for Minecraft's BrewingStandBlockEntity: only what LookInfo calls; not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/** Slots 0-2 bottles, 3 ingredient, 4 fuel; brewTime counts down in ticks, fuel is 0..20. */
public class BrewingStandBlockEntity extends BaseContainerBlockEntity {
    public int brewTime;
    public int fuel;

    public BrewingStandBlockEntity(BlockState state) {
        super(state, 5);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Slots are not written here; the game also saves them as Items.
        tag.putInt("BrewTime", brewTime);
        tag.putInt("Fuel", fuel);
    }
}
