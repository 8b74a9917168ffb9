// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> f_20510_ = new EntityType<>("pig", 0.9F, 0.9F, LivingEntity::new);
    public static final EntityType<Player> f_20532_ = new EntityType<>("player", 0.6F, 1.8F, null);
    // Players are never loaded from a tag.
    private static final Map<String, EntityType<?>> BY_ID = Map.of(f_20510_.id.toString(), f_20510_);

    private final ResourceLocation id;
    final float width;
    final float height;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String path, float width, float height, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = new ResourceLocation(path);
        this.width = width;
        this.height = height;
        this.factory = factory;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return type.id;
    }

    public T m_20615_(Level level) {
        // Throws for the player type, whose factory is null; Minecraft returns null.
        return factory.apply(this, level);
    }

    /**
     * Only a pig id loads here; Minecraft knows every registered type.
     */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> then) {
        EntityType<?> type = BY_ID.get(new ResourceLocation(tag.m_128461_("id")).toString());
        if (type == null) return null;
        Entity entity = type.m_20615_(level);
        entity.m_20258_(tag);
        return then.apply(entity);
    }
}
