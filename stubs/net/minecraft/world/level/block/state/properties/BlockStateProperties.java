// Stand-in for Minecraft's BlockStateProperties: only what LookInfo's example and tests use; not the real game.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final IntegerProperty LEVEL_HONEY = IntegerProperty.create("honey_level", 0, 5);

    private BlockStateProperties() {
    }
}
