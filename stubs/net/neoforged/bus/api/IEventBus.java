// Stand-in for NeoForge's IEventBus (a class here).
package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final Map<Class<?>, List<Consumer<Event>>> listeners = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add((Consumer<Event>) listener);
    }

    public void post(Event event) { listeners.getOrDefault(event.getClass(), List.of()).forEach(l -> l.accept(event)); }
}
