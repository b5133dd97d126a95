// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(MinecraftServer getServer, ServerLevel getLevel, Vec3 getPosition, List<Component> sent) {
    /**
     * Ignores broadcast, which in the game also informs operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { sent.add(message.get()); }
}
