// Stand-in for Minecraft: keeps what it draws.
package net.minecraft.client.renderer.feature;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeStorage;

public class FeatureRenderDispatcher {
    public final List<Object> drawn = new ArrayList<>();

    public void renderAllFeatures(SubmitNodeStorage storage) {
        // Lists the nodes in drawn instead of rendering them as the game does.
        storage.orders.values().forEach(collection -> drawn.addAll(collection.nodes));
        storage.orders.clear();
    }
}
