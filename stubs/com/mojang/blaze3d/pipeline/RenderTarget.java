// Stand-in for Minecraft.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.textures.GpuTexture;

public record RenderTarget(GpuTexture getDepthTexture) {}
