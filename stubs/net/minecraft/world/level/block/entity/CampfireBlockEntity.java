// Stand-in for Minecraft's CampfireBlockEntity: only what LookInfo calls; not the real game.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** Four cooking slots; not a container, so its items are only seen in its saved data. */
public class CampfireBlockEntity extends BlockEntity {
    public final int[] cookingTimes = new int[4];
    public final int[] cookingTotalTimes = new int[4];
    private final ItemStack[] items = new ItemStack[4];

    public CampfireBlockEntity(BlockState state) {
        super(state);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** Puts the food in the first free slot to cook for cookTime ticks; false when all four are taken. */
    public boolean placeFood(ItemStack food, int cookTime) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].isEmpty()) {
                // The whole stack is copied; the game places one item and shrinks the given stack.
                items[slot] = food.copy();
                cookingTimes[slot] = 0;
                cookingTotalTimes[slot] = cookTime;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putIntArray("CookingTimes", cookingTimes.clone());
        tag.putIntArray("CookingTotalTimes", cookingTotalTimes.clone());
        ListTag list = new ListTag();
        for (ItemStack item : items) {
            if (!item.isEmpty()) {
                list.add(item.save(registries));
            }
        }
        tag.put("Items", list);
    }
}
