// Stand-in for Minecraft's BeehiveBlockEntity: only what LookInfo calls; not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** The bees inside are saved as a "bees" list; the honey level is in the block state. */
public class BeehiveBlockEntity extends BlockEntity {
    private final ListTag bees = new ListTag();

    public BeehiveBlockEntity(BlockState state) {
        super(state);
    }

    public void addOccupant(Entity bee) {
        CompoundTag data = new CompoundTag();
        // Keeps only the type id; the game saves the whole bee and removes it.
        data.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(bee.getType()).toString());
        bees.add(data);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag copy = new ListTag();
        copy.addAll(bees);
        tag.put("bees", copy);
    }
}
