// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Lighting;

import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.state.GameRenderState;

public class GameRenderer {
    private final Lighting lighting = new Lighting();
    private final GameRenderState gameRenderState = new GameRenderState();
    private final RenderTarget mainRenderTarget = new RenderTarget();
    private final FeatureRenderDispatcher featureRenderDispatcher = new FeatureRenderDispatcher();

    public Lighting lighting() { return lighting; }

    public GameRenderState gameRenderState() { return gameRenderState; }

    public RenderTarget mainRenderTarget() { return mainRenderTarget; }

    public FeatureRenderDispatcher featureRenderDispatcher() { return featureRenderDispatcher; }
}
