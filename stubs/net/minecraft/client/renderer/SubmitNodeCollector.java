// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.resources.Identifier;

public interface SubmitNodeCollector {
    <S> void submitModel(PlayerModel model, S state, PoseStack poseStack, Identifier texture, int light, int overlay,
                         int outlineColor, Object crumblingOverlay);
}
