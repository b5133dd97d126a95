// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Lighting;

import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.state.GameRenderState;

public record GameRenderer(Lighting lighting, GameRenderState gameRenderState, RenderTarget mainRenderTarget,
                           FeatureRenderDispatcher featureRenderDispatcher) {}
