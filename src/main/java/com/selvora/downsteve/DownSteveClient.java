/*
 * Client-only entry point. It registers AhRender for the ah type on the mod bus. On the game bus,
 * each submit event records the current projection and submits the phantoms, and the frame's Post
 * event then draws them over the GUI with that recorded projection.
 */
package com.selvora.downsteve;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.selvora.downsteve.client.AhPhantomRenderer;
import com.selvora.downsteve.client.render.AhRender;
import com.selvora.downsteve.init.ModInit;

import net.minecraft.client.renderer.SubmitNodeStorage;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "downsteve", dist = Dist.CLIENT)
public class DownSteveClient {

    /** 世界投影；首帧前为 null。 */
    private GpuBufferSlice levelProjection;

    public DownSteveClient(IEventBus modEventBus) {
        modEventBus.addListener(EntityRenderersEvent.RegisterRenderers.class,
                event -> event.registerEntityRenderer(ModInit.AH.get(), AhRender::new));
        // The cast needs the collector to be a SubmitNodeStorage; with any other collector it
        // throws ClassCastException.
        NeoForge.EVENT_BUS.addListener(SubmitCustomGeometryEvent.class, event -> {
            levelProjection = RenderSystem.getProjectionMatrixBuffer();
            AhPhantomRenderer.submit((SubmitNodeStorage) event.getSubmitNodeCollector(), event.getLevelRenderState());
        });
        // If Post arrives before any submit event, null is passed on as the projection.
        NeoForge.EVENT_BUS.addListener(RenderFrameEvent.Post.class, event -> AhPhantomRenderer.renderOverGui(levelProjection));
    }
}
