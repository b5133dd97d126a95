// Stand-in for NeoForge's RenderFrameEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class RenderFrameEvent {
    public record Post() implements Event {}
}
