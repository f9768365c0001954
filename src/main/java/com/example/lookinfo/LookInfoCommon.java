/*
 * Client-side look-at HUD: each frame `renderHud` reads the crosshair hit and drops hidden
 * targets. It then collects a name, icon, detail lines and a world point for the block or entity
 * hit, eases a fade alpha, and `renderHudCard` projects that point to the screen and draws a panel
 * there. Block visuals prefer server answers cached per position by the receiver from
 * `registerNetworking`, with local block-entity data as the fallback. All state sits in static
 * fields, and a world change resets it. The vertex-consumer helpers draw the same shapes in a
 * caller-supplied matrix, using small z offsets.
 */
package com.example.lookinfo;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class LookInfoCommon {
    /**
     * Vanilla GUI sprite ids for the heart icons, drawn as 9 by 9 sprites through `blitSprite`.
     */
    private static final ResourceLocation HEART_CONTAINER = ResourceLocation.fromNamespaceAndPath("minecraft", "hud/heart/container");
    private static final ResourceLocation HEART_FULL = ResourceLocation.fromNamespaceAndPath("minecraft", "hud/heart/full");
    private static final ResourceLocation HEART_HALF = ResourceLocation.fromNamespaceAndPath("minecraft", "hud/heart/half");
    /**
     * These stay null until `ensureArrowTextures` first runs, and are then reused for the rest of
     * the session.
     */
    private static ResourceLocation arrowBaseTexture;
    private static ResourceLocation arrowFillTexture;
    private static final float HOLOGRAM_SCALE_PER_BLOCK = 0.0038f;

    private static final float MIN_HOLOGRAM_SCALE = 0.001f;

    private static final float MAX_HOLOGRAM_SCALE = 0.034f;

    /**
     * Server answers keyed by block position. The map is only written inside the client-thread
     * task queued in `registerNetworking`. It is emptied whenever it exceeds 512 entries and when
     * the world changes.
     */
    private static final Map<BlockPos, BlockVisualInfo> SERVER_BLOCK_DETAILS = new HashMap<>();

    /**
     * Together with `lastRequestTime`, this throttles requests so the same position is not asked
     * for again within 400 ms. A world change nulls it, so the first request there always goes
     * out.
     */
    private static BlockPos lastRequestedBlock;

    private static long lastRequestTime;

    /**
     * Splits an ARGB int into float channels and emits one quad at z 0, with corners in the order
     * (x1,y2), (x2,y2), (x2,y1), (x1,y1). For example 0x80FF0000 gives alpha 128/255 ≈ 0.50, red 1
     * and green and blue 0. The consumer must accept position plus color quads.
     */
    private static void drawRect(Matrix4f matrix, VertexConsumer consumer, float x1, float y1, float x2, float y2, int color) {
        float a = ((color >> 24) & 0xFF) / 255.0f;
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;

        consumer.addVertex(matrix, x1, y2, 0.0f).setColor(r, g, b, a);
        consumer.addVertex(matrix, x2, y2, 0.0f).setColor(r, g, b, a);
        consumer.addVertex(matrix, x2, y1, 0.0f).setColor(r, g, b, a);
        consumer.addVertex(matrix, x1, y1, 0.0f).setColor(r, g, b, a);
    }

    /**
     * Scales the 0–255 alpha by `opacity`, truncates it and places it in the top byte. `rgb` must
     * carry no alpha bits of its own. Example: alpha 255 and opacity 0.72 give 183, so the result
     * is 0xB7141519.
     */
    private static int panelColor(int alpha, float opacity, int rgb) {
        return ((int) (alpha * opacity) << 24) | rgb;
    }

    /**
     * Later rects paint over earlier ones. The order is: a 2-unit shadow frame outside the bounds,
     * the dark body, light and dark half tints, lighter top and left edges, darker bottom and
     * right edges, and finally a thin inner highlight below the top.
     */
    private static void drawPanel(Matrix4f matrix, VertexConsumer consumer, float left, float top, float right, float bottom, int alpha) {
        float middle = (top + bottom) / 2f;
        int shadow = panelColor(alpha, 0.12f, 0x000000);
        drawRect(matrix, consumer, left - 2, top - 2, right + 2, top, shadow);
        drawRect(matrix, consumer, left - 2, bottom, right + 2, bottom + 2, shadow);
        drawRect(matrix, consumer, left - 2, top, left, bottom, shadow);
        drawRect(matrix, consumer, right, top, right + 2, bottom, shadow);
        drawRect(matrix, consumer, left, top, right, bottom, panelColor(alpha, 0.72f, 0x141519));
        drawRect(matrix, consumer, left + 1, top + 1, right - 1, middle, panelColor(alpha, 0.06f, 0x5B5D66));
        drawRect(matrix, consumer, left + 1, middle, right - 1, bottom - 1, panelColor(alpha, 0.04f, 0x050609));
        drawRect(matrix, consumer, left + 1, top, right - 1, top + 1, panelColor(alpha, 0.48f, 0x93959C));
        drawRect(matrix, consumer, left, top + 1, left + 1, bottom - 1, panelColor(alpha, 0.42f, 0x757780));
        drawRect(matrix, consumer, left + 1, bottom - 1, right - 1, bottom, panelColor(alpha, 0.70f, 0x34363D));
        drawRect(matrix, consumer, right - 1, top + 1, right, bottom - 1, panelColor(alpha, 0.70f, 0x34363D));
        drawRect(matrix, consumer, left + 2, top + 2, right - 2, top + 3, panelColor(alpha, 0.09f, 0xFFFFFF));
    }

    /**
     * Converts ticks to seconds at 20 per second with one decimal, and clamps negative input to 0.
     * Example: 130 ticks gives "6.5s". `String.format` uses the default locale, so the decimal
     * separator can differ.
     */
    private static String formatTime(int ticks) {
        return String.format("%.1fs", Math.max(0, ticks) / 20.0d);
    }

    /**
     * Caps a detail list at six lines; any further calls are silently dropped.
     */
    private static void addDetail(java.util.List<Component> details, String value) {
        if (details.size() < 6) {
            details.add(Component.literal(value));
        }
    }

    /**
     * The handler moves onto the client thread with `execute`, so map writes happen on the same
     * thread that `renderHud` reads from. Once more than 512 positions are stored, the whole map
     * is cleared before the new entry goes in.
     */
    public static void registerNetworking() {
        ClientPlayNetworking.registerGlobalReceiver(LookInfoNetworking.BlockInfoResponse.ID, (payload, context) -> context.client().execute(() -> {
            if (SERVER_BLOCK_DETAILS.size() > 512) {
                SERVER_BLOCK_DETAILS.clear();
            }
            SERVER_BLOCK_DETAILS.put(payload.pos(), payload.info());
        }));
    }

    /**
     * Nothing is sent without a connection or when the server cannot receive the request channel.
     * The position is stored with `immutable()`, so a mutable position the caller reuses cannot
     * change the throttle key.
     */
    private static void requestServerDetails(Minecraft client, BlockPos pos) {
        if (client.getConnection() == null || !ClientPlayNetworking.canSend(LookInfoNetworking.BlockInfoRequest.ID)) return;
        long now = System.currentTimeMillis();
        if (pos.equals(lastRequestedBlock) && now - lastRequestTime < 400) return;
        ClientPlayNetworking.send(new LookInfoNetworking.BlockInfoRequest(pos));
        lastRequestedBlock = pos.immutable();
        lastRequestTime = now;
    }

    /**
     * Builds up to six text lines from the block state alone. The lines are the registry id, a
     * tool check, growth or level from integer properties, three chosen boolean flags, and the
     * fluid id when the state holds a fluid.
     */
    private static java.util.List<Component> getStateDetails(Minecraft client, BlockState state) {
        java.util.List<Component> details = new java.util.ArrayList<>();
        String id = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
        addDetail(details, "ID: " + id);
        if (state.requiresCorrectToolForDrops()) {
            // The tool line only appears when the block needs the correct tool to drop. A missing
            // player reads as "not suitable".
            boolean suitable = client.player != null && client.player.getMainHandItem().isCorrectToolForDrops(state);
            addDetail(details, suitable ? "Tool: suitable" : "Tool: not suitable");
        }
        for (net.minecraft.world.level.block.state.properties.Property<?> property : state.getProperties()) {
            if (property instanceof net.minecraft.world.level.block.state.properties.IntegerProperty intProperty
                    && property.getName().equals("age")) {
                // The maximum is the largest allowed value of the property. For an age range of 0
                // to 7 at age 3, the line reads "Growth: 3 / 7".
                int max = intProperty.getPossibleValues().stream().mapToInt(Integer::intValue).max().orElse(0);
                addDetail(details, "Growth: " + state.getValue(intProperty) + " / " + max);
            } else if (property instanceof net.minecraft.world.level.block.state.properties.IntegerProperty levelProperty
                    && property.getName().equals("level")) {
                addDetail(details, "Level: " + state.getValue(levelProperty));
            } else if (property instanceof net.minecraft.world.level.block.state.properties.BooleanProperty booleanProperty) {
                String name = booleanProperty.getName();
                // Only these three flags are listed, with the first letter capitalized, so "lit"
                // with true prints "Lit: yes".
                if (name.equals("lit") || name.equals("powered") || name.equals("open")) {
                    addDetail(details, Character.toUpperCase(name.charAt(0)) + name.substring(1) + ": " + (state.getValue(booleanProperty) ? "yes" : "no"));
                }
            }
        }
        if (!state.getFluidState().isEmpty()) {
            addDetail(details, "Fluid: " + BuiltInRegistries.FLUID.getKey(state.getFluidState().getType()));
        }
        return details;
    }

    /**
     * Reads the block entity through its saved NBT rather than through getters. A null block
     * entity yields an immutable empty list, which callers must not add to.
     */
    private static java.util.List<Component> getBlockDetails(BlockEntity blockEntity) {
        if (blockEntity == null) {
            return java.util.List.of();
        }

        java.util.List<Component> details = new java.util.ArrayList<>();
        CompoundTag nbt = blockEntity.saveWithoutMetadata(blockEntity.getLevel().registryAccess());

        // When `CookTimeTotal` is positive, the line shows the rounded percentage and the time
        // left. Example: `CookTime` 50 of 200 gives "Cooking: 25% (7.5s)". Otherwise the line
        // shows fuel burn time if there is any, and "idle" if not.
        if (blockEntity instanceof net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity) {
            int cookTime = nbt.getInt("CookTime");
            int cookTotal = nbt.getInt("CookTimeTotal");
            int burnTime = nbt.getInt("BurnTime");
            if (cookTotal > 0) {
                details.add(Component.literal("Cooking: " + Math.round(cookTime * 100.0d / cookTotal)
                    + "% (" + formatTime(cookTotal - cookTime) + ")"));
            } else if (burnTime > 0) {
                details.add(Component.literal("Fuel remaining: " + formatTime(burnTime)));
            } else {
                details.add(Component.literal("Furnace: idle"));
            }
        } else if (blockEntity instanceof net.minecraft.world.level.block.entity.BrewingStandBlockEntity) {
            int brewTime = nbt.getInt("BrewTime");
            int fuel = nbt.getInt("Fuel");
            // A positive `BrewTime` is shown as remaining time. The blaze powder line always
            // follows, using the raw `Fuel` count.
            details.add(Component.literal(brewTime > 0
                ? "Brewing: " + formatTime(brewTime)
                : "Brewing stand: ready"));
            details.add(Component.literal("Blaze powder: " + fuel));
        }

        if (blockEntity instanceof Container inventory) {
            int displayed = 0;
            int occupied = 0;
            for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
                ItemStack stack = inventory.getItem(slot);
                if (!stack.isEmpty()) {
                    occupied++;
                    // The post-increment runs before the size check for every non-empty stack,
                    // while the line itself is only added for the first four and while the list
                    // holds fewer than six.
                    if (displayed++ < 4 && details.size() < 6) {
                        addDetail(details, stack.getHoverName().getString() + " x" + stack.getCount());
                    }
                }
            }
            if (occupied > displayed) {
                addDetail(details, "+" + (occupied - displayed) + " more stacks");
            }
            // "Empty" only appears when no stacks were found and no furnace or brewing line was
            // added first.
            if (occupied == 0 && details.isEmpty()) {
                addDetail(details, "Empty");
            }
        }

        return details;
    }

    /**
     * Builds visual data from the client's own block entity. It returns null for anything that is
     * not a `Container`, and the card then shows no block visuals. Stacks are copied, so the
     * snapshot does not follow later changes to the slots.
     */
    private static BlockVisualInfo localInfo(BlockEntity entity) {
        if (entity instanceof Container inventory) {
            BlockVisualInfo.Kind kind = entity instanceof net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity ? BlockVisualInfo.Kind.FURNACE
                    : entity instanceof net.minecraft.world.level.block.entity.BrewingStandBlockEntity ? BlockVisualInfo.Kind.BREWING : BlockVisualInfo.Kind.INVENTORY;
            java.util.List<ItemStack> items = new java.util.ArrayList<>();
            int occupied = 0;
            // For plain inventories, `occupied` counts every non-empty slot, while at most nine
            // stacks are kept for display.
            if (kind == BlockVisualInfo.Kind.INVENTORY) {
                for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
                    ItemStack stack = inventory.getItem(slot);
                    if (!stack.isEmpty()) {
                        occupied++;
                        if (items.size() < 9) items.add(stack.copy());
                    }
                }
            } else if (kind == BlockVisualInfo.Kind.FURNACE) {
                // The list holds slots 0, 2 and 1 in that order, so index 1 is slot 2. `occupied`
                // becomes that stack's count, which later gates drawing the count at index 1.
                items.add(inventory.getItem(0).copy());
                items.add(inventory.getItem(2).copy());
                items.add(inventory.getItem(1).copy());
                occupied = inventory.getItem(2).getCount();
            } else {
                // Brewing keeps up to five slots, including empty ones, so list indices match slot
                // numbers.
                for (int slot = 0; slot < Math.min(inventory.getContainerSize(), 5); slot++) items.add(inventory.getItem(slot).copy());
            }
            CompoundTag nbt = entity.saveWithoutMetadata(entity.getLevel().registryAccess());
            // Furnace progress is `CookTime` / `CookTimeTotal`. Brewing progress is 1 −
            // `BrewTime`/400 while `BrewTime` is positive, otherwise 0. Example: `BrewTime` 100
            // gives 1 − 0.25 = 0.75.
            float progress = kind == BlockVisualInfo.Kind.FURNACE ? fraction(nbt.getInt("CookTime"), nbt.getInt("CookTimeTotal"))
                    : kind == BlockVisualInfo.Kind.BREWING && nbt.getInt("BrewTime") > 0 ? 1.0f - fraction(nbt.getInt("BrewTime"), 400) : 0f;
            // A furnace reports fuel as 1 or 0 depending on `BurnTime`. Every other kind uses
            // `Fuel`/20, clamped. For example, `Fuel` 10 gives 0.5.
            float fuel = kind == BlockVisualInfo.Kind.FURNACE ? (nbt.getInt("BurnTime") > 0 ? 1 : 0) : fraction(nbt.getInt("Fuel"), 20);
            return new BlockVisualInfo(kind, items, progress, fuel, occupied, inventory.getContainerSize());
        }
        return null;
    }

    /**
     * A zero or negative total gives 0. Otherwise the ratio is clamped to [0, 1], so 50 of 200
     * gives 0.25 and 300 of 200 gives 1.
     */
    private static float fraction(int value, int total) {
        return total <= 0 ? 0f : Mth.clamp(value / (float) total, 0f, 1f);
    }

    private static final MultiBufferSource.BufferSource PANEL_BUFFERS = MultiBufferSource.immediate(new ByteBufferBuilder(1024));

    /**
     * Compared by reference each frame to detect a world change.
     */
    private static ClientLevel cachedWorld;

    /**
     * Fade level in [0, 1], eased toward 1 or 0 in `renderHud`. The card is skipped below 0.01.
     */
    private static float currentAlpha = 0f;

    /**
     * The `current*` fields keep the last valid target, so while the crosshair is off any target,
     * the card fades out still showing it.
     */
    private static ItemStack currentStack = ItemStack.EMPTY;

    private static Component currentName = null;

    private static java.util.List<Component> currentDetails = java.util.List.of();

    private static BlockVisualInfo currentBlockInfo;

    /**
     * −1 means no health row. Otherwise this holds the health ratio in [0, 1], and the two fields
     * below hold the raw points.
     */
    private static float currentHealth = -1f;

    private static float currentHealthPoints, currentMaxHealth;

    private static double currentTargetX = 0, currentTargetY = 0, currentTargetZ = 0;

    /**
     * Runs once per HUD frame. Its steps are: bail out without a level or player, or while a
     * screen is open; reset caches on a world change; apply visibility filters; read the target;
     * update the `current*` fields only on a valid hit; ease alpha; then draw.
     */
    public static void renderHud(GuiGraphics context, float tickDelta) {
        Minecraft client = Minecraft.getInstance();
        if (client == null || client.level == null || client.player == null || client.screen != null) return;

        Camera camera = client.gameRenderer.getMainCamera();

        // The reset sits before the `hideGui` return, so it still happens while the GUI is hidden.
        if (cachedWorld != client.level) {
            cachedWorld = client.level;
            SERVER_BLOCK_DETAILS.clear();
            lastRequestedBlock = null;
            currentBlockInfo = null;
        }

        if (client.options.hideGui) return;

        HitResult hit = client.hitResult;
        // A hidden block, entity or displayed item sets alpha straight to 0 instead of fading.
        if (hit instanceof BlockHitResult blockHit && !LookInfoVisibility.isVisible(BuiltInRegistries.BLOCK.getKey(client.level.getBlockState(blockHit.getBlockPos()).getBlock()), "block")) {
            currentAlpha = 0f;
            return;
        }
        if (hit instanceof EntityHitResult entityHit && !LookInfoVisibility.isVisible(BuiltInRegistries.ENTITY_TYPE.getKey(entityHit.getEntity().getType()), "entity")) {
            currentAlpha = 0f;
            return;
        }
        if (hit instanceof EntityHitResult hitEntity) {
            Entity targeted = hitEntity.getEntity();
            // For a dropped item or a framed item, the item inside is checked too, so hiding an
            // item id also hides its entity card.
            ItemStack displayed = targeted instanceof ItemEntity dropped ? dropped.getItem() : targeted instanceof net.minecraft.world.entity.decoration.ItemFrame frame ? frame.getItem() : ItemStack.EMPTY;
            if (!displayed.isEmpty() && !LookInfoVisibility.isVisible(BuiltInRegistries.ITEM.getKey(displayed.getItem()), "item")) {
                currentAlpha = 0f;
                return;
            }
        }

        boolean isLookingAtValid = false;
        ItemStack targetStack = ItemStack.EMPTY;
        Component targetName = null;
        java.util.List<Component> targetDetails = java.util.List.of();
        double targetX = 0, targetY = 0, targetZ = 0;

        if (hit != null && hit.getType() != HitResult.Type.MISS) {
            if (hit.getType() == HitResult.Type.BLOCK) {
                BlockHitResult blockResult = (BlockHitResult) hit;
                BlockPos pos = blockResult.getBlockPos();
                BlockState state = client.level.getBlockState(pos);
                if (!state.isAir()) {
                    // The icon is the block's item form. Blocks without an item give an empty
                    // stack, and `showHeaderIcon` then drops the icon.
                    targetStack = state.getBlock().asItem().getDefaultInstance();
                    ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
                    targetName = withModTag(LookInfoNames.readable(state.getBlock().getName(), blockId, "block"), blockId.getNamespace());

                    requestServerDetails(client, pos);
                    BlockVisualInfo serverDetails = SERVER_BLOCK_DETAILS.get(pos);
                    // A server answer is used unless its kind is `OTHER`. Otherwise local data is
                    // read, which is null for non-containers. Because a request was just sent, the
                    // cached answer may be from an earlier request.
                    currentBlockInfo = serverDetails != null && serverDetails.kind() != BlockVisualInfo.Kind.OTHER ? serverDetails : localInfo(client.level.getBlockEntity(pos));
                    targetDetails = java.util.List.of();

                    // The target point is the block center pushed half a block toward the hit face
                    // on X and Z only, so top and bottom hits stay at the center. Example:
                    // position (10, 64, −3) hit on the east face gives (11.0, 64.5, −2.5).
                    Direction face = blockResult.getDirection();
                    targetX = pos.getX() + 0.5d + face.getStepX() * 0.5d;
                    targetY = pos.getY() + 0.5d;
                    targetZ = pos.getZ() + 0.5d + face.getStepZ() * 0.5d;
                    isLookingAtValid = true;
                }
            } else if (hit.getType() == HitResult.Type.ENTITY) {
                EntityHitResult entityResult = (EntityHitResult) hit;
                Entity entity = entityResult.getEntity();
                ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
                targetName = withModTag(LookInfoNames.readable(entity.getName(), entityId, "entity"), entityId.getNamespace());
                targetStack = LookInfoEntityIcons.forEntity(entity);
                if (entity instanceof LivingEntity living) {
                    targetDetails = java.util.List.of();
                    // Max health is floored at 1 for the division. Example: 15 of 20 gives 0.75.
                    currentHealth = Mth.clamp(living.getHealth() / Math.max(1f, living.getMaxHealth()), 0f, 1f);
                    currentHealthPoints = living.getHealth();
                    currentMaxHealth = living.getMaxHealth();
                } else if (entity instanceof net.minecraft.world.entity.decoration.ItemFrame itemFrame && !itemFrame.getItem().isEmpty()) {
                    targetDetails = java.util.List.of(itemFrame.getItem().getHoverName());
                }

                // The offset from feet to box center is taken at the current position, then added
                // to the partial-tick interpolated position, so the card moves smoothly between
                // ticks.
                Vec3 centerOffset = entity.getBoundingBox().getCenter().subtract(entity.position());
                Vec3 interpolatedCenter = entity.getPosition(tickDelta).add(centerOffset);
                targetX = interpolatedCenter.x;
                targetY = interpolatedCenter.y;
                targetZ = interpolatedCenter.z;
                isLookingAtValid = true;
            }
        }

        // On a miss none of these are touched, which keeps the old target for the fade-out.
        if (isLookingAtValid) {
            if (hit.getType() != HitResult.Type.BLOCK) {
                currentBlockInfo = null;
            }
            if (hit.getType() != HitResult.Type.ENTITY
                    || !(((EntityHitResult) hit).getEntity() instanceof LivingEntity)) {
                currentHealth = -1f;
                currentHealthPoints = 0f;
                currentMaxHealth = 0f;
            }
            currentName = targetName;
            currentStack = targetStack;
            currentDetails = targetDetails;
            currentTargetX = targetX;
            currentTargetY = targetY;
            currentTargetZ = targetZ;
        }

        // Moves alpha 15% of the remaining gap per call, so the rate depends on frame rate. From 0
        // it reaches 0.15 after one frame and 0.2775 after two. From 1 it falls below 0.01 after
        // 29 frames, since 0.85^29 ≈ 0.009.
        float targetAlpha = isLookingAtValid ? 1.0f : 0.0f;
        float speed = 0.15f;
        currentAlpha += (targetAlpha - currentAlpha) * speed;

        if (currentAlpha < 0.01f) return;

        // The name is still null before the first valid target.
        if (currentName == null) return;
        renderHudCard(context, client, camera);
    }

    /**
     * Rotates the camera-relative target by the inverse camera rotation into view space, where the
     * view looks down −Z. It then projects with a pinhole model built from the configured vertical
     * FOV and the GUI-scaled height.
     */
    private static void renderHudCard(GuiGraphics context, Minecraft client, Camera camera) {
        Vec3 cameraPos = camera.getPosition();
        org.joml.Quaternionf inverseRotation = new org.joml.Quaternionf(camera.rotation()).conjugate();
        org.joml.Vector3f view = new org.joml.Vector3f(
                (float) (currentTargetX - cameraPos.x),
                (float) (currentTargetY - cameraPos.y),
                (float) (currentTargetZ - cameraPos.z))
                .rotate(inverseRotation);
        // Points behind the camera, or closer than 0.05 in front of it, are not drawn. The
        // division by −z below needs a positive value.
        if (view.z >= -0.05f) return;
        int screenWidth = client.getWindow().getGuiScaledWidth();
        int screenHeight = client.getWindow().getGuiScaledHeight();
        double fov = client.options.fov().get();
        // Example: a height of 240 and an FOV of 70 give 240 / (2 × tan 35°) ≈ 171.4. A view point
        // (1, 0, −5) then lands about 34.3 right of the screen center.
        float focalLength = (float) (screenHeight / (2.0d * Math.tan(Math.toRadians(fov) / 2.0d)));
        float screenX = screenWidth / 2.0f + view.x * focalLength / -view.z;
        float screenY = screenHeight / 2.0f - view.y * focalLength / -view.z;
        net.minecraft.client.gui.Font textRenderer = client.font;
        int textWidth = textRenderer.width(currentName);
        int detailWidth = currentDetails.stream().mapToInt(textRenderer::width).max().orElse(0);
        // Item-based kinds need at least one non-empty stack. A beehive needs either count to be
        // nonzero.
        boolean hasVisualInfo = currentBlockInfo != null && switch (currentBlockInfo.kind()) {
            case FURNACE, BREWING, INVENTORY, CAMPFIRE -> currentBlockInfo.items().stream().anyMatch(stack -> !stack.isEmpty());
            case BEEHIVE -> currentBlockInfo.occupied() > 0 || currentBlockInfo.capacity() > 0;
            default -> false;
        };
        // Inventory slots sit 20 apart at 16 wide, so three columns span 56. Campfire items sit 18
        // apart, so four span 70. Furnace, brewing and beehive use fixed widths that match their
        // layouts.
        int visualWidth = !hasVisualInfo ? 0 : switch (currentBlockInfo.kind()) {
            case FURNACE -> 132;
            case BREWING -> 152;
            case INVENTORY -> Math.min(3, currentBlockInfo.items().size()) * 20 - 4;
            case CAMPFIRE -> Math.min(4, currentBlockInfo.items().size()) * 18 - 2;
            case BEEHIVE -> 42;
            default -> 0;
        };
        if (currentHealth >= 0f) {
            // Each heart is 8 wide with up to 10 per row, and the extra 1 covers the 9-wide
            // sprite. Max health 20 gives 10 hearts, so the row is 81 wide.
            int hearts = Math.min(20, Math.max(1, (int) Math.ceil(currentMaxHealth / 2f)));
            visualWidth = Math.max(visualWidth, Math.min(10, hearts) * 8 + 1);
            if (currentMaxHealth > 40f) {
                String count = (int) Math.ceil(currentHealthPoints) + "/" + (int) Math.ceil(currentMaxHealth);
                visualWidth = Math.max(visualWidth, textRenderer.width(count));
            }
        }
        int contentWidth = Math.max(Math.max(textWidth, detailWidth), visualWidth);

        int alpha = (int) (Mth.clamp(currentAlpha, 0f, 1f) * 255);
        // The font draws an alpha below 4 as opaque, so fading text stops at 4.
        int textColor = (Math.max(4, alpha) << 24) | 0xFFFFFF;
        boolean largeHeader = hasVisualInfo && currentBlockInfo != null
            && (currentBlockInfo.kind() == BlockVisualInfo.Kind.FURNACE || currentBlockInfo.kind() == BlockVisualInfo.Kind.BREWING);
        boolean showHeaderIcon = !currentStack.isEmpty();
        // The title row is icon plus text: 24 + text for a 16-pixel icon, or 30 + 1.5 × text for
        // the scaled header. The panel grows to fit it. Example: text width 40 with a small header
        // needs 64.
        float totalWidth = showHeaderIcon
            ? Math.max(contentWidth, largeHeader ? 30f + textWidth * 1.5f : 24f + textWidth)
            : contentWidth;
        // The card is laid out around x = 0, which the translate below maps onto the projected
        // point.
        float startX = -totalWidth / 2f;
        float titleWidth = largeHeader ? 30f + textWidth * 1.5f : 24f + textWidth;
        // The icon and title are centered as one row inside the card width.
        float iconX = showHeaderIcon ? startX + (totalWidth - titleWidth) / 2f : startX;
        float textX = showHeaderIcon ? iconX + (largeHeader ? 30f : 24f) : startX;
        float top = showHeaderIcon ? -6f : -4f;
        // Visuals start below the title and one 10-unit line per detail, with 6 extra under a
        // scaled title. `bottom` is the plain text-only height.
        float visualY = 17f + currentDetails.size() * 10f + (largeHeader ? 6f : 0f);
        float bottom = 16f + currentDetails.size() * 10f;
        if (hasVisualInfo) {
            float kindHeight = switch (currentBlockInfo.kind()) {
                case FURNACE -> 33f;
                case BREWING -> currentBlockInfo.fuel() > 0f || !currentBlockInfo.item(4).isEmpty() ? 52f : 30f;
                // The height is 19 per row of three plus 4 for the fill bar, so five items take 2
                // rows and give 42.
                case INVENTORY -> (float) Math.ceil(Math.min(9, currentBlockInfo.items().size()) / 3f) * 19f + 4f;
                case CAMPFIRE -> 23f;
                case BEEHIVE -> 36f;
                default -> 0f;
            };
            bottom = Math.max(bottom, visualY + kindHeight + 2f);
        }
        // Heart block heights are 11 for one row, 21 for two rows, and 32 with the numeric label,
        // which is drawn 23 below the hearts.
        if (currentHealth >= 0f) bottom = Math.max(bottom, visualY + (currentMaxHealth > 40f ? 32f : (currentMaxHealth > 20f ? 21f : 11f)) + 2f);

        PoseStack matrices = context.pose();

        matrices.pushPose();
        // The card is moved to the projected point and shifted up by its vertical middle, so it
        // centers on the target.
        matrices.translate(screenX, screenY - (top + bottom) / 2f, 0.0f);
        drawHudPanel(context, startX - 6, top, startX + totalWidth + 6, bottom, alpha);

        if (largeHeader) {
            matrices.pushPose();
            // The translate comes before the scale, so the title's x stays in unscaled units while
            // its glyphs grow by 1.5.
            matrices.translate(textX, 0f, 0f);
            matrices.scale(1.5f, 1.5f, 1f);
            context.drawString(textRenderer, currentName, 0, 0, textColor);
            matrices.popPose();
        } else {
            context.drawString(textRenderer, currentName, Math.round(textX), 0, textColor);
        }
        for (int detailIndex = 0; detailIndex < currentDetails.size(); detailIndex++) {
            context.drawString(textRenderer, currentDetails.get(detailIndex), Math.round(textX), 10 + detailIndex * 10, textColor);
        }
        if (hasVisualInfo) {
            drawHudVisualInfo(context, client, currentBlockInfo, startX + (totalWidth - visualWidth) / 2f, visualY, alpha);
        }
        if (currentHealth >= 0f) {
            drawHudHearts(context, currentHealthPoints, currentMaxHealth, startX + totalWidth / 2f, visualY + 2f, textColor);
        }
        // The header icon is drawn last, after the panel and all text.
        if (showHeaderIcon) drawHudItem(context, currentStack, iconX, largeHeader ? -5f : -4f, largeHeader ? 24f : 16f);

        matrices.popPose();
    }

    /**
     * Rounds float bounds to whole GUI pixels, because `fill` takes ints.
     */
    private static void hudRect(GuiGraphics context, float left, float top, float right, float bottom, int color) {
        context.fill(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom), color);
    }

    /**
     * The same layering as `drawPanel`, but through `GuiGraphics.fill` and without the inner
     * highlight line.
     */
    private static void drawHudPanel(GuiGraphics context, float left, float top, float right, float bottom, int alpha) {
        float middle = (top + bottom) / 2f;
        int shadow = panelColor(alpha, 0.12f, 0x000000);
        hudRect(context, left - 2, top - 2, right + 2, top, shadow);
        hudRect(context, left - 2, bottom, right + 2, bottom + 2, shadow);
        hudRect(context, left - 2, top, left, bottom, shadow);
        hudRect(context, right, top, right + 2, bottom, shadow);
        hudRect(context, left, top, right, bottom, panelColor(alpha, 0.72f, 0x141519));
        hudRect(context, left + 1, top + 1, right - 1, middle, panelColor(alpha, 0.06f, 0x5B5D66));
        hudRect(context, left + 1, middle, right - 1, bottom - 1, panelColor(alpha, 0.04f, 0x050609));
        hudRect(context, left + 1, top, right - 1, top + 1, panelColor(alpha, 0.48f, 0x93959C));
        hudRect(context, left, top + 1, left + 1, bottom - 1, panelColor(alpha, 0.42f, 0x757780));
        hudRect(context, left + 1, bottom - 1, right - 1, bottom, panelColor(alpha, 0.70f, 0x34363D));
        hudRect(context, right - 1, top + 1, right, bottom - 1, panelColor(alpha, 0.70f, 0x34363D));
    }

    /**
     * Items render at 16 pixels, so `size` becomes a scale factor; 24 gives 1.5.
     */
    private static void drawHudItem(GuiGraphics context, ItemStack stack, float x, float y, float size) {
        if (stack.isEmpty()) return;
        context.pose().pushPose();
        context.pose().translate(x, y, 0f);
        context.pose().scale(size / 16f, size / 16f, 1f);
        context.renderItem(stack, 0, 0);
        context.pose().popPose();
    }

    /**
     * Draws up to 20 hearts, 10 per row with rows 10 apart. Each heart stands for 2 health points:
     * full when at least 2 remain, half when more than 0 remain. Example: health 7 of 20 gives 3
     * full, 1 half and 6 empty.
     */
    private static void drawHudHearts(GuiGraphics context, float health, float maxHealth, float centerX, float y, int color) {
        int hearts = Math.min(20, Math.max(1, (int) Math.ceil(maxHealth / 2f)));
        float left = centerX - Math.min(10, hearts) * 4f;
        for (int i = 0; i < hearts; i++) {
            int x = Math.round(left) + (i % 10) * 8;
            int rowY = Math.round(y) + (i / 10) * 10;
            context.blitSprite(HEART_CONTAINER, x, rowY, 9, 9);
            float remaining = health - i * 2f;
            if (remaining > 0f) {
                context.blitSprite(remaining >= 2f ? HEART_FULL : HEART_HALF, x, rowY, 9, 9);
            }
        }
        // Above 40 max health, a rounded-up "health/max" label is centered 23 below the first row.
        if (maxHealth > 40f) {
            String count = (int) Math.ceil(health) + "/" + (int) Math.ceil(maxHealth);
            context.drawString(Minecraft.getInstance().font, count,
                    Math.round(centerX - Minecraft.getInstance().font.width(count) / 2f),
                    Math.round(y + 23f), color);
        }
    }

    /**
     * Fills `round(36 × progress)` columns from the fill texture. The rest comes from the base
     * texture at the matching u offset, so the two halves meet without overlap. Example: 0.5 fills
     * 18 columns.
     */
    private static void drawHudArrow(GuiGraphics context, Minecraft client, float x, float y, float progress) {
        ensureArrowTextures(client);
        int filled = Math.round(36f * Mth.clamp(progress, 0f, 1f));
        int drawX = Math.round(x);
        int drawY = Math.round(y);
        if (filled > 0) context.blit(arrowFillTexture, drawX, drawY, 0f, 0f, filled, 18, 36, 18);
        if (filled < 36) context.blit(arrowBaseTexture, drawX + filled, drawY, filled, 0f, 36 - filled, 18, 36, 18);
    }

    /**
     * Right-aligns the count so its last glyph ends at `right`.
     */
    private static void drawHudCount(GuiGraphics context, Minecraft client, ItemStack stack, float right, float y, int color) {
        if (stack.isEmpty()) return;
        String count = Integer.toString(stack.getCount());
        context.drawString(client.font, count, Math.round(right - client.font.width(count)), Math.round(y), color);
    }

    /**
     * Lays out each kind's icons, arrows, counts and bars relative to (x, y). The widths and
     * heights reserved in `renderHudCard` must match these offsets.
     */
    private static void drawHudVisualInfo(GuiGraphics context, Minecraft client, BlockVisualInfo info, float x, float y, int alpha) {
        int textColor = (Math.max(4, alpha) << 24) | 0xFFFFFF;
        switch (info.kind()) {
            case FURNACE -> {
                drawHudItem(context, info.item(0), x, y + 2f, 24f);
                drawHudItem(context, info.item(2), x + 32f, y + 2f, 24f);
                drawHudArrow(context, client, x + 64f, y + 3f, info.progress());
                drawHudItem(context, info.item(1), x + 104f, y + 2f, 24f);
                drawHudCount(context, client, info.item(0), x + 29f, y + 24f, textColor);
                drawHudCount(context, client, info.item(2), x + 61f, y + 24f, textColor);
                // Index 1 holds the furnace result, and `occupied` is its count.
                if (info.occupied() > 0) drawHudCount(context, client, info.item(1), x + 133f, y + 24f, textColor);
            }
            case BREWING -> {
                drawHudItem(context, info.item(3), x + 3f, y + 3f, 24f);
                drawHudArrow(context, client, x + 41f, y + 7f, info.progress());
                for (int i = 0; i < 3; i++) drawHudItem(context, info.item(i), x + 88f + i * 21f, y + 5f, 20f);
                if (info.fuel() > 0f || !info.item(4).isEmpty()) {
                    // If fuel is left but the fuel slot is empty, a blaze powder icon stands in.
                    ItemStack fuelIcon = info.item(4).isEmpty() ? new ItemStack(Items.BLAZE_POWDER) : info.item(4);
                    drawHudItem(context, fuelIcon, x + 5f, y + 35f, 16f);
                    hudRect(context, x + 27f, y + 40f, x + 78f, y + 43f, panelColor(alpha, 0.25f, 0xFFFFFF));
                    // The bar track is 51 wide, and the colored fill is scaled by the fuel
                    // fraction in [0, 1].
                    hudRect(context, x + 27f, y + 40f, x + 27f + 51f * info.fuel(), y + 43f, (alpha << 24) | 0xF6B451);
                }
            }
            case INVENTORY -> {
                int shown = Math.min(9, info.items().size());
                // `rows` is the ceiling of `shown` / 3, so 5 items give 2 rows.
                int rows = (shown + 2) / 3;
                int width = Math.min(3, shown) * 20 - 4;
                for (int i = 0; i < shown; i++) {
                    drawHudItem(context, info.item(i), x + inventorySlotX(i, shown), y + (i / 3) * 19f, 16f);
                }
                if (info.capacity() > 0) {
                    hudRect(context, x, y + rows * 19f + 1f, x + width, y + rows * 19f + 3f, panelColor(alpha, 0.25f, 0xFFFFFF));
                    // The fill is occupied slots over capacity, clamped. Example: 9 of 27 fills a
                    // third of the width.
                    hudRect(context, x, y + rows * 19f + 1f, x + width * Mth.clamp(info.occupied() / (float) info.capacity(), 0f, 1f), y + rows * 19f + 3f, (alpha << 24) | 0x79E7C0);
                }
            }
            case CAMPFIRE -> {
                int shown = Math.min(4, info.items().size());
                for (int i = 0; i < shown; i++) drawHudItem(context, info.item(i), x + i * 18f, y, 16f);
                // The bar spans all shown items (18 per item minus a 2 gap) scaled by progress.
                hudRect(context, x, y + 20f, x + (shown * 18f - 2f) * info.progress(), y + 23f, (alpha << 24) | 0x79E7C0);
            }
            case BEEHIVE -> {
                // Each beehive row is a 16-pixel icon, a 5-pixel gap and the number. Each row is
                // centered on x + 21 separately, so rows with different digit counts still line up
                // on the center.
                float center = x + 21f;
                String bees = Integer.toString(info.occupied());
                String honey = Integer.toString(info.capacity());
                float beeX = center - (21f + client.font.width(bees)) / 2f;
                float honeyX = center - (21f + client.font.width(honey)) / 2f;
                drawHudItem(context, new ItemStack(Items.BEE_SPAWN_EGG), beeX, y, 16f);
                drawHudItem(context, new ItemStack(Items.HONEY_BOTTLE), honeyX, y + 20f, 16f);
                context.drawString(client.font, bees, Math.round(beeX + 21f), Math.round(y + 4f), textColor);
                context.drawString(client.font, honey, Math.round(honeyX + 21f), Math.round(y + 24f), textColor);
            }
            default -> {
            }
        }
    }

    /**
     * Ids outside the `minecraft` namespace get a gold " (Mod)" suffix.
     */
    private static Component withModTag(Component name, String namespace) {
        return "minecraft".equals(namespace) ? name : Component.empty().append(name)
            .append(Component.literal(" (Mod)").withStyle(ChatFormatting.GOLD));
    }

    /**
     * Draws hearts in the caller's matrix space by pre-multiplying it into a fresh `GuiGraphics`
     * pose and lifting z by 0.7. The alpha goes through the shader color, and it is reset to
     * opaque after `endBatch`, so later draws are not tinted.
     */
    private static void drawVanillaHearts(Minecraft client, PoseStack matrices, MultiBufferSource.BufferSource immediate,
            float centerX, float y, float health, float maxHealth, float alpha) {
        int hearts = Math.min(20, Math.max(1, (int) Math.ceil(maxHealth / 2f)));
        GuiGraphics gui = new GuiGraphics(client, immediate);
        gui.pose().mulPose(matrices.last().pose());
        gui.pose().translate(centerX - Math.min(10, hearts) * 4f, y, 0.7f);
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha);
        for (int i = 0; i < hearts; i++) {
            int x = (i % 10) * 8;
            int rowY = (i / 10) * 10;
            gui.blitSprite(HEART_CONTAINER, x, rowY, 9, 9);
            float remaining = health - i * 2f;
            if (remaining > 0f) gui.blitSprite(remaining >= 2f ? HEART_FULL : HEART_HALF, x, rowY, 9, 9);
        }
        immediate.endBatch();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    /**
     * The same split arrow as `drawHudArrow`, placed at the furnace or brewing offset in the
     * caller's matrix at z 0.55. It flushes before the shader color is restored.
     */
    private static void drawVisualArrow(Minecraft client, PoseStack matrices, MultiBufferSource.BufferSource immediate, BlockVisualInfo info, float x, float y, int alpha) {
        ensureArrowTextures(client);
        GuiGraphics gui = new GuiGraphics(client, immediate);
        gui.pose().mulPose(matrices.last().pose());
        gui.pose().translate(x + (info.kind() == BlockVisualInfo.Kind.FURNACE ? 64 : 41), y + (info.kind() == BlockVisualInfo.Kind.FURNACE ? 3 : 7), 0.55f);
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha / 255f);
        int filled = Math.round(36f * Mth.clamp(info.progress(), 0f, 1f));
        if (filled > 0) gui.blit(arrowFillTexture, 0, 0, 0f, 0f, filled, 18, 36, 18);
        if (filled < 36) gui.blit(arrowBaseTexture, filled, 0, filled, 0f, 36 - filled, 18, 36, 18);
        immediate.endBatch();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    /**
     * Both textures are built on first call and reused after that.
     */
    private static void ensureArrowTextures(Minecraft client) {
        if (arrowBaseTexture != null && arrowFillTexture != null) return;

        arrowBaseTexture = registerArrowTexture(client, "lookinfo_arrow_base", 0xD9C8C8C8);
        arrowFillTexture = registerArrowTexture(client, "lookinfo_arrow_fill", 0xFFFFFFFF);
    }

    /**
     * Builds a 36 by 18 image filled with the color's RGB at zero alpha. It then paints the arrow
     * opaque: a 6-row shaft in columns 0–22, and a head that narrows in steps: rows 1–16, 3–14,
     * 5–12 and finally 7–10 toward the tip. The image is registered as a dynamic texture under
     * `name`, with linear filtering and no mipmaps.
     */
    private static ResourceLocation registerArrowTexture(Minecraft client, String name, int color) {
        NativeImage image = new NativeImage(36, 18, false);
        image.fillRect(0, 0, 36, 18, color & 0x00FFFFFF);
        for (int py = 0; py < 18; py++) {
            for (int px = 0; px < 36; px++) {
                boolean shaft = px < 23 && py >= 6 && py < 12;
                boolean head = px >= 23 && (
                        (px < 26 && py >= 1 && py < 17)
                                || (px < 29 && py >= 3 && py < 15)
                                || (px < 33 && py >= 5 && py < 13)
                                || (py >= 7 && py < 11));
                if (shaft || head) image.setPixelRGBA(px, py, color);
            }
        }
        DynamicTexture texture = new DynamicTexture(image);
        ResourceLocation id = client.getTextureManager().register(name, texture);
        texture.setFilter(true, false);
        return id;
    }

    /**
     * Draws only the bars for the vertex path; the arrow and icons are drawn by other methods.
     * Furnace and beehive have no bars here.
     */
    private static void drawVisualBackground(Matrix4f matrix, VertexConsumer consumer, BlockVisualInfo info, float x, float y, int alpha) {
        switch (info.kind()) {
            case BREWING -> {
                if (info.fuel() > 0f) {
                    drawRect(matrix, consumer, x + 27, y + 40, x + 78, y + 43, ((int) (alpha * 0.25f) << 24) | 0xFFFFFF);
                    drawRect(matrix, consumer, x + 27, y + 40, x + 27 + 51 * info.fuel(), y + 43, (alpha << 24) | 0xF6B451);
                }
            }
            case INVENTORY -> {
                int shown = Math.min(9, info.items().size());
                int rows = (shown + 2) / 3;
                int width = Math.min(3, shown) * 20 - 4;
                if (info.capacity() > 0) {
                    drawRect(matrix, consumer, x, y + rows * 19f + 1f, x + width, y + rows * 19f + 3f, ((int) (alpha * 0.25f) << 24) | 0xFFFFFF);
                    drawRect(matrix, consumer, x, y + rows * 19f + 1f, x + width * Mth.clamp(info.occupied() / (float) info.capacity(), 0f, 1f), y + rows * 19f + 3f, (alpha << 24) | 0x79E7C0);
                }
            }
            case CAMPFIRE -> {
                int shown = Math.min(4, info.items().size());
                drawRect(matrix, consumer, x, y + 20f, x + (shown * 18f - 2f) * info.progress(), y + 23f, (alpha << 24) | 0x79E7C0);
            }
            default -> {
            }
        }
    }

    /**
     * Icon placement for the matrix-based path, using the same offsets as `drawHudVisualInfo`.
     */
    private static void drawVisualItems(Minecraft client, PoseStack matrices, MultiBufferSource.BufferSource immediate, BlockVisualInfo info, float x, float y) {
        switch (info.kind()) {
            case FURNACE -> {
                icon(client, matrices, immediate, info.item(0), x, y + 2f, 24f);
                icon(client, matrices, immediate, info.item(2), x + 32f, y + 2f, 24f);
                icon(client, matrices, immediate, info.item(1), x + 104f, y + 2f, 24f);
                Matrix4f matrix = matrices.last().pose();
                drawFurnaceCount(client, immediate, matrix, info.item(0), x + 29f, y + 24f);
                drawFurnaceCount(client, immediate, matrix, info.item(2), x + 61f, y + 24f);
                if (info.occupied() > 0) drawFurnaceCount(client, immediate, matrix, info.item(1), x + 133f, y + 24f);
            }
            case BREWING -> {
                icon(client, matrices, immediate, info.item(3), x + 3f, y + 3f, 24f);
                if (info.fuel() > 0f || !info.item(4).isEmpty()) {
                    ItemStack fuelIcon = info.item(4).isEmpty() ? new ItemStack(Items.BLAZE_POWDER) : info.item(4);
                    icon(client, matrices, immediate, fuelIcon, x + 5f, y + 35f);
                }
                for (int i = 0; i < 3; i++) icon(client, matrices, immediate, info.item(i), x + 88f + i * 21f, y + 5f, 20f);
            }
            case INVENTORY -> {
                for (int i = 0; i < Math.min(info.items().size(), 9); i++) {
                    icon(client, matrices, immediate, info.item(i), x + inventorySlotX(i, Math.min(info.items().size(), 9)), y + (i / 3) * 19f);
                }
            }
            case CAMPFIRE -> {
                for (int i = 0; i < Math.min(info.items().size(), 4); i++) {
                    icon(client, matrices, immediate, info.item(i), x + i * 18f, y);
                }
            }
            case BEEHIVE -> {
                float center = x + 21f;
                float beeX = center - (21f + client.font.width(Integer.toString(info.occupied()))) / 2f;
                float honeyX = center - (21f + client.font.width(Integer.toString(info.capacity()))) / 2f;
                icon(client, matrices, immediate, new ItemStack(Items.BEE_SPAWN_EGG), beeX, y);
                icon(client, matrices, immediate, new ItemStack(Items.HONEY_BOTTLE), honeyX, y + 20f);
            }
            default -> {
            }
        }
    }

    /**
     * Centers a short last row. With 5 items, indices 0–2 sit at x 0, 20 and 40. The second row
     * has 2 items, so it is shifted by (3 − 2) × 10, and indices 3–4 sit at x 10 and 30.
     */
    private static int inventorySlotX(int index, int count) {
        int columns = Math.min(3, count);
        int rowCount = Math.min(3, count - (index / 3) * 3);
        return (columns - rowCount) * 10 + (index % 3) * 20;
    }

    /**
     * Right-aligned, shadowed, full-bright and see-through text. The batch is flushed right after
     * drawing.
     */
    private static void drawFurnaceCount(Minecraft client, MultiBufferSource.BufferSource immediate, Matrix4f matrix, ItemStack stack, float x, float y) {
        if (stack.isEmpty()) return;
        String count = Integer.toString(stack.getCount());
        client.font.drawInBatch(count, x - client.font.width(count), y, 0xFFFFFFFF, true, matrix,
                immediate, net.minecraft.client.gui.Font.DisplayMode.SEE_THROUGH, 0, LightTexture.FULL_BRIGHT);
        immediate.endBatch();
    }

    private static void icon(Minecraft client, PoseStack matrices, MultiBufferSource.BufferSource immediate, ItemStack stack, float x, float y) {
        icon(client, matrices, immediate, stack, x, y, 16f);
    }

    /**
     * Pre-multiplies the caller's matrix, lifts z by 0.6, and squashes item depth to 0.025. The
     * −150 shift happens after that scale, so it moves z by −3.75 in caller units. The method does
     * not flush the buffer source.
     */
    private static void icon(Minecraft client, PoseStack matrices, MultiBufferSource.BufferSource immediate, ItemStack stack, float x, float y, float size) {
        if (stack.isEmpty()) return;
        GuiGraphics gui = new GuiGraphics(client, immediate);
        PoseStack itemMatrices = gui.pose();
        itemMatrices.mulPose(matrices.last().pose());
        itemMatrices.translate(x, y, 0.6f);
        itemMatrices.scale(size / 16f, size / 16f, 0.025f);
        itemMatrices.translate(0f, 0f, -150f);
        gui.renderItem(stack, 0, 0);
    }
}
