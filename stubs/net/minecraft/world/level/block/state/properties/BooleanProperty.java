// Stand-in for Minecraft's BooleanProperty: only what LookInfo calls; not the real game.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) {
        super(name, List.of(false, true));
    }
}
