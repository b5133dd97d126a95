// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class Lighting {
    public enum Entry { LEVEL }
    public Entry current;
    public void setupFor(Entry entry) { current = entry; }
}
