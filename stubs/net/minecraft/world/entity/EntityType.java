// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private EntityFactory<T> factory;
    public float width, height, eyeHeight;
    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type = new EntityType<>();

        /**
         * Category is dropped here; Minecraft keeps it.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            Builder<T> builder = new Builder<>();
            builder.type.factory = factory;
            return builder;
        }

        public Builder<T> sized(float width, float height) { type.width = width; type.height = height; return this; }
        public Builder<T> eyeHeight(float eyeHeight) { type.eyeHeight = eyeHeight; return this; }
        /**
         * These three setters are no-ops here; Minecraft stores these settings.
         */
        public Builder<T> noSummon() { return this; }
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build() { return type; }
    }
}
