package com.selvora.downsteve.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class AhPosesTest {

    private static AvatarRenderState upsideDown() {
        AvatarRenderState state = new AvatarRenderState();
        state.boundingBoxHeight = 1.8F;
        state.bodyRot = 90.0F;
        state.isUpsideDown = true;
        return state;
    }

    private static Vector3f place(PoseStack pose, float x, float y, float z) {
        return pose.last().pose().transformPosition(new Vector3f(x, y, z));
    }

    @Test
    void stevePosePutsFeetUpAndHeadDownTurnedByBodyYaw() {
        PoseStack pose = new PoseStack();
        AhPoses.applyStevePose(pose, upsideDown(), true);

        Vector3f feet = place(pose, 0, 1.5F, 0);
        assertEquals(0, feet.x, 1e-4);
        assertEquals(1.9, feet.y, 0.01);
        assertEquals(0.02, place(pose, 0, -0.5F, 0).y, 0.01);
        // bodyRot 90 turns the model's z axis onto the level's x axis
        Vector3f ahead = place(pose, 0, 1.5F, 1).sub(feet);
        assertEquals(0.9375, ahead.x, 1e-4);
        assertEquals(0, ahead.z, 1e-4);
    }

    @Test
    void flipLookFlipsUpsideDownStatesOnly() {
        AvatarRenderState flipped = upsideDown();
        AvatarRenderState upright = new AvatarRenderState();
        for (AvatarRenderState state : new AvatarRenderState[] {flipped, upright}) {
            state.xRot = 20.0F;
            state.yRot = 30.0F;
            AhPoses.flipLook(state);
        }
        assertEquals(-20.0F, flipped.xRot);
        assertEquals(-30.0F, flipped.yRot);
        assertEquals(20.0F, upright.xRot);
        assertEquals(30.0F, upright.yRot);
    }
}
