// Stand-in for Minecraft.
package net.minecraft.client.renderer.feature;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.rendertype.RenderType;

public class ModelFeatureRenderer {
    public record Submit<S>(RenderType renderType, PoseStack.Pose pose, PlayerModel model, S state, int lightCoords,
                            int overlayCoords, int tintedColor, Object sprite, Object crumblingOverlay) {}
}
