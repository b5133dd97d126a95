// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState {
    public float ageInTicks, boundingBoxWidth, boundingBoxHeight, eyeHeight, scale = 1.0F, bodyRot, yRot, xRot;
    public boolean isUpsideDown;
    public int lightCoords;
}
