// Stand-in for Minecraft's FluidState: only what LookInfo calls; not the real game.
package net.minecraft.world.level.material;

/** No block here holds a fluid, so every fluid state is the empty one. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean isEmpty() {
        // Always true here, unlike Minecraft, where it depends on the fluid.
        return true;
    }

    public Fluid getType() {
        return Fluid.EMPTY;
    }
}
