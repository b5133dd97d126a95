// Stand-in for NeoForge: its levels hold no entities.
package net.neoforged.neoforge.server.command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class EntityCommand {
    public static class EntityListCommand {
        public static int execute(CommandSourceStack sender, String filter, ResourceKey<Level> dimension) {
            // Ignores its arguments and reports none; NeoForge lists matching entities.
            sender.sendSuccess(() -> Component.literal("No entities found"), false);
            return 0;
        }
    }
}
