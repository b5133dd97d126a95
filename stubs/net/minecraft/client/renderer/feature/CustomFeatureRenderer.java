// Stand-in for Minecraft.
package net.minecraft.client.renderer.feature;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.BiConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;

public class CustomFeatureRenderer {
    public record Submit(PoseStack.Pose pose, RenderType renderType, BiConsumer<PoseStack.Pose, Object> callback) {}
}
