/*
 * Renders the AhEntity as an upside-down Steve player model. extractRenderState copies the
 * entity's interpolated yaw and pitch into a player render state. submit then uses that state to
 * pose and queue the model before the base renderer adds its own submissions.
 */
package com.selvora.downsteve.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selvora.downsteve.client.model.AhModel;
import com.selvora.downsteve.entity.AhEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class AhRender extends EntityRenderer<AhEntity, AvatarRenderState> {

    private final AhModel model;

    public AhRender(EntityRendererProvider.Context context) {
        super(context);
        this.model = new AhModel(context.bakeLayer(ModelLayers.PLAYER), false);
        this.shadowRadius = 0.5F;
    }

    @Override
    public AvatarRenderState createRenderState() {
        return new AvatarRenderState();
    }

    @Override
    public void extractRenderState(AhEntity entity, AvatarRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        state.yRot = entity.getYRot(partialTicks);
        state.xRot = entity.getXRot(partialTicks);
        // Body yaw takes the head yaw, so body and head face the same way.
        state.bodyRot = entity.getYRot(partialTicks);
        state.isUpsideDown = true;
        // Runs last, after isUpsideDown and the rotations have been set.
        AhPoses.flipLook(state);
    }

    public Identifier getTextureLocation(AvatarRenderState state) {
        return AhPoses.STEVE_TEXTURE;
    }

    @Override
    public void submit(AvatarRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // The push and pop around the model transforms let super.submit receive the stack as it
        // was passed in.
        poseStack.pushPose();
        // The model's parts are animated from the state before the pose transforms and the
        // submission.
        model.setupAnim(state);
        AhPoses.applyStevePose(poseStack, state, true);
        submitNodeCollector.submitModel(model, state, poseStack, AhPoses.STEVE_TEXTURE, state.lightCoords, OverlayTexture.NO_OVERLAY, 0, null);
        poseStack.popPose();
        super.submit(state, poseStack, submitNodeCollector, camera);
    }
}
