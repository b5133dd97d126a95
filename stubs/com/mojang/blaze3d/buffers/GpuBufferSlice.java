// Stand-in for Minecraft.
package com.mojang.blaze3d.buffers;

public class GpuBufferSlice {}
