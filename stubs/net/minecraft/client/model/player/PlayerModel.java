// Stand-in for Minecraft.
package net.minecraft.client.model.player;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

public class PlayerModel {
    public PlayerModel(ModelPart root, boolean slim) {}
    public RenderType renderType(Identifier texture) { return new RenderType(texture); }
    /**
     * Does nothing, while the game's setupAnim poses the model's parts from the state.
     */
    public void setupAnim(AvatarRenderState state) {}
}
