// Stand-in for Minecraft's FallingBlockEntity: only what LookInfo calls; not the real game.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;

    public FallingBlockEntity(BlockState blockState) {
        super(EntityType.FALLING_BLOCK);
        this.blockState = blockState;
    }

    public BlockState getBlockState() {
        return blockState;
    }
}
