// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.TreeMap;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.resources.Identifier;

public class SubmitNodeStorage implements SubmitNodeCollector {
    public final TreeMap<Integer, SubmitNodeCollection> orders = new TreeMap<>();
    public SubmitNodeCollection order(int order) { return orders.computeIfAbsent(order, o -> new SubmitNodeCollection()); }

    @Override
    public <S> void submitModel(PlayerModel model, S state, PoseStack poseStack, Identifier texture, int light, int overlay,
                                int outlineColor, Object crumblingOverlay) {
        order(0).nodes.add(new ModelFeatureRenderer.Submit<>(model.renderType(texture), poseStack.last().copy(), model,
                state, light, overlay, -1, null, crumblingOverlay));
    }
}
