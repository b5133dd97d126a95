// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends AvatarRenderState> {
    protected float shadowRadius;
    protected EntityRenderer(EntityRendererProvider.Context context) {}
    public abstract S createRenderState();

    /**
     * Copies only box size and eye height; the game's version also fills position, age, light and
     * more.
     */
    public void extractRenderState(T entity, S state, float partialTicks) {
        state.boundingBoxWidth = entity.type.width;
        state.boundingBoxHeight = entity.type.height;
        state.eyeHeight = entity.type.eyeHeight;
    }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {}
}
