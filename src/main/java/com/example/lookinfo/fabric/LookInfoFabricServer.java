/*
 * Server side of the block lookup. It registers both payload types and handles each request by
 * snapshotting the block entity at the requested position into a BlockVisualInfo and sending it
 * back to the player who asked. snapshot reads timers and bee lists from the block entity's saved
 * NBT and item slots from its Container interface. It then fills a kind-specific layout of slots,
 * progress, fuel, count and maximum.
 */
package com.example.lookinfo.fabric;

import com.example.lookinfo.BlockVisualInfo;
import com.example.lookinfo.LookInfoNetworking;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BlastFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public final class LookInfoFabricServer implements ModInitializer {
    /**
     * Squared value, so lookups reach at most 8 blocks from the player's position to the block
     * centre.
     */
    private static final double MAX_LOOKUP_DISTANCE_SQUARED = 64.0D;

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(
            LookInfoNetworking.BlockInfoRequest.ID, LookInfoNetworking.BlockInfoRequest.CODEC);
        PayloadTypeRegistry.playS2C().register(
            LookInfoNetworking.BlockInfoResponse.ID, LookInfoNetworking.BlockInfoResponse.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(
            LookInfoNetworking.BlockInfoRequest.ID,
            (payload, context) -> context.server().execute(() ->
                sendBlockInfo(context.player(), payload.pos())));
    }

    private static void sendBlockInfo(ServerPlayer player, BlockPos pos) {
        // A request that fails either check is dropped without any reply.
        if (player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D)
                > MAX_LOOKUP_DISTANCE_SQUARED) {
            return;
        }
        // Shifting right by 4 turns block coordinates into chunk coordinates, for example x = -1
        // gives chunk -1 where dividing by 16 would give 0. Positions in unloaded chunks get no
        // reply.
        if (!player.serverLevel().hasChunk(pos.getX() >> 4, pos.getZ() >> 4)) {
            return;
        }
        BlockVisualInfo info = snapshot(player.serverLevel().getBlockEntity(pos));
        ServerPlayNetworking.send(player, new LookInfoNetworking.BlockInfoResponse(pos, info));
    }

    private static float ratio(int value, int maximum) {
        // Clamped to 0..1, and 0 for a non-positive maximum. For example, CookTime 50 of 200 gives
        // 0.25, and 300 of 200 gives 1.
        return maximum <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, value / (float) maximum));
    }

    private static BlockVisualInfo snapshot(BlockEntity blockEntity) {
        if (blockEntity == null) {
            // A position with no block entity gets an OTHER snapshot with no slots and every
            // number zero.
            return new BlockVisualInfo(BlockVisualInfo.Kind.OTHER, List.of(), 0.0F, 0.0F, 0, 0);
        }
        // The saved tag supplies the values read by name below; getInt returns 0 for missing keys.
        CompoundTag nbt = blockEntity.saveWithoutMetadata(blockEntity.getLevel().registryAccess());
        BlockVisualInfo.Kind kind = BlockVisualInfo.Kind.OTHER;
        float progress = 0.0F;
        float fuel = 0.0F;
        List<ItemStack> slots = new ArrayList<>();
        int count = 0;
        int maximum = 0;

        if (blockEntity instanceof AbstractFurnaceBlockEntity) {
            kind = BlockVisualInfo.Kind.FURNACE;
            progress = ratio(nbt.getInt("CookTime"), nbt.getInt("CookTimeTotal"));
            // Fuel is only on or off here: any remaining burn time counts as full.
            fuel = nbt.getInt("BurnTime") > 0 ? 1.0F : 0.0F;
        } else if (blockEntity instanceof BrewingStandBlockEntity) {
            kind = BlockVisualInfo.Kind.BREWING;
            // BrewTime counts down, so progress is its complement against 400. For example, 100
            // left gives 1 - 0.25 = 0.75. Zero means not brewing and gives 0.
            progress = nbt.getInt("BrewTime") > 0 ? 1.0F - ratio(nbt.getInt("BrewTime"), 400) : 0.0F;
            // Fuel is scaled against 20 charges, so 10 gives 0.5.
            fuel = ratio(nbt.getInt("Fuel"), 20);
        } else if (blockEntity instanceof BeehiveBlockEntity) {
            kind = BlockVisualInfo.Kind.BEEHIVE;
            // count is the number of bees inside, and maximum holds the block state's current
            // honey level rather than a capacity.
            count = nbt.getList("bees", Tag.TAG_COMPOUND).size();
            for (Property<?> property : blockEntity.getBlockState().getProperties()) {
                if (property instanceof IntegerProperty integer
                        && integer.getName().equals("honey_level")) {
                    maximum = blockEntity.getBlockState().getValue(integer);
                    break;
                }
            }
        } else if (nbt.contains("CookingTimes", Tag.TAG_INT_ARRAY)) {
            kind = BlockVisualInfo.Kind.CAMPFIRE;
            int[] times = nbt.getIntArray("CookingTimes");
            int[] totals = nbt.getIntArray("CookingTotalTimes");
            for (int i = 0; i < Math.min(times.length, totals.length); i++) {
                // Progress shows the furthest-along slot, and pairs beyond the shorter array are
                // ignored.
                progress = Math.max(progress, ratio(times[i], totals[i]));
            }
            if (nbt.contains("Items", Tag.TAG_LIST)) {
                for (Tag tag : nbt.getList("Items", Tag.TAG_COMPOUND)) {
                    if (tag instanceof CompoundTag stack) {
                        ItemStack item = ItemStack.parseOptional(
                            blockEntity.getLevel().registryAccess(), stack);
                        // Only non-empty stacks are kept, and at most four of them.
                        if (!item.isEmpty() && slots.size() < 4) {
                            slots.add(item);
                        }
                    }
                }
            }
        }

        if (blockEntity instanceof Container container) {
            // For any container, maximum becomes its slot count.
            maximum = container.getContainerSize();
            if (kind == BlockVisualInfo.Kind.OTHER) {
                kind = BlockVisualInfo.Kind.INVENTORY;
            }
            if (kind == BlockVisualInfo.Kind.FURNACE) {
                // Slots: 0 = ingredient, 1 = fuel, 2 = result
                slots.add(container.getItem(0).copy());
                // count is the size of the stack already in the output slot.
                count = container.getItem(2).getCount();
                ItemStack result = container.getItem(2).copy();
                // When the output is empty but there is an input, the result slot instead previews
                // what the matching recipe would produce. No match leaves it empty.
                if (result.isEmpty() && blockEntity.getLevel() != null
                    && !slots.get(0).isEmpty()) {
                    SingleRecipeInput input = new SingleRecipeInput(slots.get(0));
                    // Blast furnaces and smokers use their own recipe types, and every other
                    // furnace uses smelting.
                    if (blockEntity instanceof BlastFurnaceBlockEntity) {
                        result = blockEntity.getLevel().getRecipeManager().getRecipeFor(
                            RecipeType.BLASTING, input, blockEntity.getLevel())
                            .map(holder -> holder.value().getResultItem(
                                blockEntity.getLevel().registryAccess()).copy())
                            .orElse(ItemStack.EMPTY);
                    } else if (blockEntity instanceof SmokerBlockEntity) {
                        result = blockEntity.getLevel().getRecipeManager().getRecipeFor(
                            RecipeType.SMOKING, input, blockEntity.getLevel())
                            .map(holder -> holder.value().getResultItem(
                                blockEntity.getLevel().registryAccess()).copy())
                            .orElse(ItemStack.EMPTY);
                    } else {
                        result = blockEntity.getLevel().getRecipeManager().getRecipeFor(
                            RecipeType.SMELTING, input, blockEntity.getLevel())
                            .map(holder -> holder.value().getResultItem(
                                blockEntity.getLevel().registryAccess()).copy())
                            .orElse(ItemStack.EMPTY);
                    }
                }
                // The slots are sent as input, result, fuel, which differs from the container's 0,
                // 2, 1 layout.
                slots.add(result);
                slots.add(container.getItem(1).copy());
            } else if (kind == BlockVisualInfo.Kind.BREWING) {
                // Up to five slots are copied in order, empty ones included, so each slot keeps
                // its position.
                for (int i = 0; i < Math.min(container.getContainerSize(), 5); i++) {
                    slots.add(container.getItem(i).copy());
                }
            } else {
                // Only non-empty stacks are sent, at most nine, while count tallies every
                // non-empty slot. For example, a chest with 12 filled slots reports count 12 and
                // sends 9 stacks.
                for (int i = 0; i < container.getContainerSize(); i++) {
                    ItemStack item = container.getItem(i);
                    if (!item.isEmpty()) {
                        count++;
                        if (slots.size() < 9) {
                            slots.add(item.copy());
                        }
                    }
                }
            }
        }

        return new BlockVisualInfo(kind, slots, progress, fuel, count, maximum);
    }
}
