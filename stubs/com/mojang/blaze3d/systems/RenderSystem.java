// Stand-in for Minecraft.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.ProjectionType;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4fStack;

public final class RenderSystem {
    private static final Matrix4fStack MODEL_VIEW_STACK = new Matrix4fStack(16);
    private static final GpuDevice DEVICE = new GpuDevice();
    private static GpuBufferSlice projection;
    public static Matrix4fStack getModelViewStack() { return MODEL_VIEW_STACK; }
    /**
     * The type is dropped, while the game's RenderSystem keeps the projection type as well.
     */
    public static void setProjectionMatrix(GpuBufferSlice slice, ProjectionType type) { projection = slice; }
    public static GpuBufferSlice getProjectionMatrixBuffer() { return projection; }
    public static GpuDevice getDevice() { return DEVICE; }
}
