/*
 * Pose helpers for drawing an ah as an upside-down Steve: a fixed Steve skin, a routine that
 * repeats the living-entity transform on a PoseStack, and a look flip for upside-down states.
 */
package com.selvora.downsteve.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;

import org.joml.Quaternionf;

/** 倒立 Steve 的贴图与姿态。 */
public final class AhPoses {

    public static final Identifier STEVE_TEXTURE = Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");

    private AhPoses() {}

    /** What the game's living-entity renderer does to the stack before it draws a player model. */
    public static void applyStevePose(PoseStack pose, AvatarRenderState state, boolean toModelSpace) {
        pose.scale(state.scale, state.scale, state.scale);
        // For example, bodyRot 90 gives a 90° turn, which maps +z onto +x.
        pose.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180.0F - state.bodyRot)));
        if (state.isUpsideDown) {
            // The offset is divided by scale because the stack is already scaled: with height 1.8
            // and scale 2 it moves 0.95 model units, which is 1.9 blocks, so the lift is always
            // the box height plus 0.1.
            pose.translate(0.0F, (state.boundingBoxHeight + 0.1F) / state.scale, 0.0F);
            pose.mulPose(new Quaternionf().rotationZ((float) Math.PI));
        }
        if (toModelSpace) {
            pose.scale(-1.0F, -1.0F, 1.0F);
            pose.scale(0.9375F, 0.9375F, 0.9375F);
            pose.translate(0.0F, -1.501F, 0.0F);
        }
    }

    /** 倒立时头朝反方向看。 */
    public static void flipLook(AvatarRenderState state) {
        // Upright states are left alone, and flipping twice restores the original look.
        if (state.isUpsideDown) {
            state.xRot = -state.xRot;
            state.yRot = -state.yRot;
        }
    }
}
