// Stand-in for Minecraft's BlockState: only what LookInfo calls; not the real game.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    /** The stand-in has no tools, so no block asks for one. */
    public boolean requiresCorrectToolForDrops() {
        return false;
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        // Null for a missing property; the game throws.
        return (T) values.get(property);
    }

    /** A new state with one value changed; this one stays as it is. */
    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        // Adds a missing property; the game throws.
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public FluidState getFluidState() {
        return FluidState.EMPTY;
    }
}
