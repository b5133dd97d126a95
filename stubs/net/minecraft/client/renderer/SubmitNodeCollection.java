// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.client.submit.RenderPhaseKeys;

public class SubmitNodeCollection {
    public final List<Object> nodes = new ArrayList<>();
    public void submitSpecial(RenderPhaseKeys phase, Object node) { nodes.add(node); }
}
