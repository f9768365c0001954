package com.example.lookinfo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

/** What a looked-at block holds, as the server reports it and the card draws it. */
public record BlockVisualInfo(Kind kind, List<ItemStack> items, float progress, float fuel, int occupied, int capacity) {
    /**
     * writeEnum sends the constant's ordinal, so adding or reordering constants changes what both
     * sides read.
     */
    public enum Kind {
        FURNACE, BREWING, INVENTORY, CAMPFIRE, BEEHIVE, OTHER
    }

    /**
     * The card reads fixed slots, such as item(4) of a brewing stand, so a slot past the end of
     * the list is empty.
     */
    public ItemStack item(int index) {
        return index < items.size() ? items.get(index) : ItemStack.EMPTY;
    }

    /**
     * Every field in declaration order; read() must keep the same order.
     */
    public void write(RegistryFriendlyByteBuf buf) {
        buf.writeEnum(kind);
        // The count goes first so read() knows how many stacks follow. The optional codec accepts
        // empty stacks, so empty slots keep their positions.
        buf.writeInt(items.size());
        for (ItemStack stack : items) {
            ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, stack);
        }
        buf.writeFloat(progress);
        buf.writeFloat(fuel);
        buf.writeInt(occupied);
        buf.writeInt(capacity);
    }

    public static BlockVisualInfo read(RegistryFriendlyByteBuf buf) {
        Kind kind = buf.readEnum(Kind.class);
        // A count of zero or less yields an empty list.
        int size = buf.readInt();
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(ItemStack.OPTIONAL_STREAM_CODEC.decode(buf));
        }
        // Java evaluates arguments left to right, so the four reads take progress, fuel, occupied
        // and capacity in the order write() wrote them.
        return new BlockVisualInfo(kind, items, buf.readFloat(), buf.readFloat(), buf.readInt(), buf.readInt());
    }
}
