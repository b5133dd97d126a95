// Stand-in for Minecraft's GpuTexture.
package com.mojang.blaze3d.textures;

public class GpuTexture {
    public double depth;
}
