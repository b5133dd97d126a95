// Stand-in for Minecraft's ProjectionType.
package com.mojang.blaze3d;

public enum ProjectionType { PERSPECTIVE }
