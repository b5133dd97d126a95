// Stand-in for Minecraft.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {}
}
