// Stand-in for Minecraft's MultiBufferSource: only what LookInfo calls; not the real game. Draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

public interface MultiBufferSource {
    static BufferSource immediate(ByteBufferBuilder buffer) {
        // Ignores the buffer, unlike the game's.
        return new BufferSource();
    }

    class BufferSource implements MultiBufferSource {
        public void endBatch() {
        }
    }
}
