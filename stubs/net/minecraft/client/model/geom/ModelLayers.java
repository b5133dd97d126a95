// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public class ModelLayers {
    /**
     * The game types this as a ModelLayerLocation, not an Identifier.
     */
    public static final Identifier PLAYER = Identifier.withDefaultNamespace("player");
}
