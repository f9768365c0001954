/*
 * Checks entity cards: the name, an icon item chosen for each kind of entity, heart sprites drawn
 * as container-then-fill pairs, a health number for large maxima, an item frame's held item, and
 * readable names for a mod's entities. The game is started and joined once for all tests. Each
 * card call places its entity at the same spot and renders one frame with that entity as the hit.
 */
package com.example.lookinfo;

import static com.example.lookinfo.TestGame.frame;
import static com.example.lookinfo.TestGame.items;
import static com.example.lookinfo.TestGame.join;
import static com.example.lookinfo.TestGame.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityCardTest {
    private static final String CONTAINER = "minecraft:hud/heart/container";
    private static final String FULL = "minecraft:hud/heart/full";

    @BeforeAll
    static void start() throws IOException {
        TestGame.start(null, true);
        join();
    }

    /**
     * Moves every entity to 0.5, 64, 3.5, three blocks along +Z from the player's spot, before
     * rendering.
     */
    private static GuiGraphics card(Entity entity) {
        entity.moveTo(0.5, 64, 3.5, 0f, 0f);
        return frame(new EntityHitResult(entity));
    }

    private static LivingEntity living(EntityType<?> type, float health) {
        LivingEntity entity = new LivingEntity(type);
        entity.setHealth(health);
        return entity;
    }

    /**
     * Each path is registered once, inside the test that uses it, under the examplemod namespace.
     */
    private static EntityType<Entity> modEntity(String path) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("examplemod", path), new EntityType<>(0));
    }

    @Test
    void entityCardShowsNameIconHeartsAndAFramesItem() {
        GuiGraphics pig = card(living(EntityType.PIG, 7));
        assertEquals(List.of("Pig"), strings(pig));
        assertEquals(List.of("minecraft:pig_spawn_egg"), items(pig));
        // Max health 10 gives five hearts, each drawn as a container followed by its fill: health
        // 7 fills three whole hearts (6), half of the fourth (1), and leaves the fifth empty.
        assertEquals(List.of(CONTAINER, FULL, CONTAINER, FULL, CONTAINER, FULL, CONTAINER, "minecraft:hud/heart/half", CONTAINER),
            pig.sprites.stream().map(GuiGraphics.Drawn::what).toList());

        GuiGraphics golem = card(living(EntityType.IRON_GOLEM, 54.5f));
        // With max health 100 the card adds a number, 54.5 rounded to 55/100, and the heart row
        // holds 20 containers rather than 50.
        assertEquals(List.of("Iron Golem", "55/100"), strings(golem));
        assertEquals(20, Collections.frequency(golem.sprites.stream().map(GuiGraphics.Drawn::what).toList(), CONTAINER));

        ItemFrame itemFrame = new ItemFrame();
        itemFrame.setItem(new ItemStack(Items.DIAMOND));
        // The second line is the held item's hover name.
        assertEquals(List.of("Item Frame", new ItemStack(Items.DIAMOND).getHoverName().getString()), strings(card(itemFrame)));
    }

    @Test
    void iconsFollowTheirOrderAndNamesStayReadable() {
        // Each kind of entity gets its own icon: a player head, an arrow, a bottle for an orb, a
        // dropped item's own stack, and a falling block's block item.
        assertEquals(List.of("minecraft:player_head"), items(card(living(EntityType.PLAYER, 20))));
        assertEquals(List.of("minecraft:arrow"), items(card(new Entity(EntityType.ARROW))));
        assertEquals(List.of("minecraft:experience_bottle"), items(card(new Entity(EntityType.EXPERIENCE_ORB))));
        assertEquals(List.of("minecraft:diamond"), items(card(new ItemEntity(new ItemStack(Items.DIAMOND)))));
        assertEquals(List.of("minecraft:chest"), items(card(new FallingBlockEntity(Blocks.CHEST.defaultBlockState()))));

        GuiGraphics translated = card(new Entity(modEntity("fire_sprite")));
        assertEquals(List.of("Fire Sprite (Mod)"), strings(translated));
        // The mod's entity here draws no icon at all.
        assertEquals(List.of(), items(translated));
        // Translated to nothing, and not translated at all.
        assertEquals(List.of("Frost Wisp (Mod)"), strings(card(new Entity(modEntity("frost_wisp")))));
        // A falling block of air falls back to the entity's own name.
        assertEquals(List.of("Falling Block"), strings(card(new FallingBlockEntity(Blocks.AIR.defaultBlockState()))));
    }
}
