// Stand-in for Minecraft's ByteBufferBuilder: only what LookInfo calls; not the real game.
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder {
    public ByteBufferBuilder(int capacity) {
    }
}
