// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    public final Identifier id;
    final Supplier<? extends T> factory;
    T value;
    DeferredHolder(Identifier id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + id);
        return value;
    }
}
