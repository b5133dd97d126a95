// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.neoforged.bus.api.Event;

public record SubmitCustomGeometryEvent(LevelRenderState getLevelRenderState, SubmitNodeCollector getSubmitNodeCollector)
        implements Event {}
