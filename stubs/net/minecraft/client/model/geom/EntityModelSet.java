// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public class EntityModelSet {
    /**
     * Any layer gives an empty part; the game throws for an unknown layer.
     */
    public ModelPart bakeLayer(Identifier layer) { return new ModelPart(); }
}
