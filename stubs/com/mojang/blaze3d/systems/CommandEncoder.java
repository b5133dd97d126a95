// Stand-in for Minecraft.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.GpuTexture;

public class CommandEncoder {
    /**
     * Only sets a field, while the game clears the texture on the GPU.
     */
    public void clearDepthTexture(GpuTexture texture, double depth) { texture.depth = depth; }
}
