// Stand-in for Minecraft's BlockHitResult: only what LookInfo calls; not the real game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A hit on a block's face. */
public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction direction;

    public BlockHitResult(BlockPos pos, Direction direction) {
        this.pos = pos;
        this.direction = direction;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public Direction getDirection() {
        return direction;
    }

    @Override
    public Type getType() {
        // Always BLOCK here; Minecraft's can report MISS.
        return Type.BLOCK;
    }
}
