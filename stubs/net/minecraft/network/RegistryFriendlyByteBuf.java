// Stand-in for Minecraft's RegistryFriendlyByteBuf: only what LookInfo calls; not the real game.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

/** Bytes written at one end and read in the same order at the other. */
public final class RegistryFriendlyByteBuf {
    private ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    private ByteBuffer room(int size) {
        if (bytes.remaining() < size) {
            ByteBuffer larger = ByteBuffer.allocate((bytes.capacity() + size) * 2);
            larger.put(bytes.flip());
            bytes = larger;
        }
        return bytes;
    }

    public void writeInt(int value) {
        room(4).putInt(value);
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public void writeFloat(float value) {
        writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    /**
     * The game writes the ordinal as a VarInt, not as four bytes.
     */
    public void writeEnum(Enum<?> value) {
        writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }

    /**
     * The game packs a position into one long instead.
     */
    public void writeBlockPos(BlockPos pos) {
        writeInt(pos.getX());
        writeInt(pos.getY());
        writeInt(pos.getZ());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    /**
     * The game prefixes a VarInt length and caps it.
     */
    public void writeUtf(String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        writeInt(utf8.length);
        room(utf8.length).put(utf8);
    }

    public String readUtf() {
        byte[] utf8 = new byte[readInt()];
        bytes.get(readerIndex, utf8);
        readerIndex += utf8.length;
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
