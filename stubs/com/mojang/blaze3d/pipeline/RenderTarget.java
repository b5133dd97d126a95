// Stand-in for Minecraft's RenderTarget.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.textures.GpuTexture;

public class RenderTarget {
    private final GpuTexture depthTexture = new GpuTexture();

    public GpuTexture getDepthTexture() { return depthTexture; }
}
