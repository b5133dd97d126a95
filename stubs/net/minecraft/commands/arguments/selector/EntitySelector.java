// Stand-in for Minecraft: its levels hold no entities.
package net.minecraft.commands.arguments.selector;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
    public List<? extends Entity> findEntities(CommandSourceStack source) { return List.of(); }
}
