// Stand-in for NeoForge: resolves on register.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final String modid;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();
    DeferredRegister(String modid) { this.modid = modid; }
    /**
     * The registry key is ignored here.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String modid) { return new DeferredRegister<>(modid); }
    public static Entities createEntities(String modid) { return new Entities(modid); }
    public static Items createItems(String modid) { return new Items(modid); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        return add(new DeferredHolder<>(new Identifier(modid, name), factory));
    }

    <H extends DeferredHolder<T, ?>> H add(H holder) { entries.add(holder); return holder; }
    /**
     * Ignores the bus and builds every entry at once; NeoForge instead listens on the bus and
     * fills holders during registry events.
     */
    public void register(IEventBus bus) { entries.forEach(DeferredRegister::resolve); }
    private static <R, I extends R> void resolve(DeferredHolder<R, I> holder) { holder.value = holder.factory.get(); }

    public static class Entities extends DeferredRegister<EntityType<?>> {
        Entities(String modid) { super(modid); }

        public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> registerEntityType(String name,
                EntityType.EntityFactory<E> factory, MobCategory category, UnaryOperator<EntityType.Builder<E>> builder) {
            return register(name, () -> builder.apply(EntityType.Builder.of(factory, category)).build());
        }
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String modid) { super(modid); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                                                            UnaryOperator<Item.Properties> properties) {
            return add(new DeferredItem<>(new Identifier(modid, name), () -> factory.apply(properties.apply(new Item.Properties()))));
        }
    }
}
