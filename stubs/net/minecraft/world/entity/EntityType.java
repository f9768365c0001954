// Stand-in for Minecraft's EntityType: only what LookInfo, its example and tests name; not the real game.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;

public final class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> PLAYER = register("player", 20);
    public static final EntityType<LivingEntity> PIG = register("pig", 10);
    public static final EntityType<LivingEntity> BEE = register("bee", 10);
    public static final EntityType<LivingEntity> IRON_GOLEM = register("iron_golem", 100);
    public static final EntityType<ItemEntity> ITEM = register("item", 0);
    public static final EntityType<ItemFrame> ITEM_FRAME = register("item_frame", 0);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", 0);
    public static final EntityType<Entity> ARROW = register("arrow", 0);
    public static final EntityType<Entity> EXPERIENCE_ORB = register("experience_orb", 0);

    /**
     * The game's EntityType holds no health; max health comes from each entity's attributes.
     */
    private final float maxHealth;

    /** maxHealth is what a living entity of this type starts with. */
    public EntityType(float maxHealth) {
        this.maxHealth = maxHealth;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    /** Untranslated unless a language file names it: "entity.namespace.path". */
    public Component getDescription() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
    }

    /**
     * The game builds types with sizes and categories; here only an id and a health value are
     * kept.
     */
    private static <T extends Entity> EntityType<T> register(String path, float maxHealth) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), new EntityType<>(maxHealth));
    }
}
