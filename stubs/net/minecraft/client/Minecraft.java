// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.textures.GpuTexture;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.client.renderer.state.GameRenderState;

public class Minecraft {
    /**
     * Created when the class loads, while the game sets its instance in the Minecraft constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final EntityModelSet entityModels = new EntityModelSet();
    public ClientLevel level;
    public final GameRenderer gameRenderer = new GameRenderer(new Lighting(), new GameRenderState(),
            new RenderTarget(new GpuTexture()), new FeatureRenderDispatcher());
    public static Minecraft getInstance() { return INSTANCE; }
    public EntityModelSet getEntityModels() { return entityModels; }
}
