// Stand-in for Minecraft's Block: only what LookInfo calls; not the real game.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final Function<BlockState, BlockEntity> blockEntity;
    private final BlockState defaultState;

    /** blockEntity makes the block entity of a placed state, or is null for a block without one. */
    public Block(Function<BlockState, BlockEntity> blockEntity, Property<?>... properties) {
        this.blockEntity = blockEntity;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.getPossibleValues().get(0));
        }
        defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public BlockEntity newBlockEntity(BlockState state) {
        return blockEntity == null ? null : blockEntity.apply(state);
    }

    public Item asItem() {
        return Item.byBlock(this);
    }

    /** Untranslated unless a language file names it: "block.namespace.path". */
    public Component getName() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
    }
}
