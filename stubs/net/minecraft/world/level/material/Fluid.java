// Stand-in for Minecraft's Fluid: only what LookInfo calls; not the real game.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Fluid {
    public static final Fluid EMPTY = BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("minecraft", "empty"), new Fluid());
}
