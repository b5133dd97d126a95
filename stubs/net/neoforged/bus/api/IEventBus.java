// Stand-in for NeoForge: a class here, an interface there.
package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final Map<Class<?>, List<Consumer<Event>>> listeners = new HashMap<>();

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add((Consumer<Event>) listener);
    }

    /**
     * Matches the exact class only, unlike NeoForge.
     */
    public void post(Event event) { listeners.getOrDefault(event.getClass(), List.of()).forEach(l -> l.accept(event)); }
}
