// Stand-in for NeoForge.
package net.neoforged.neoforge.client.submit;

public enum RenderPhaseKeys { TRANSLUCENT_MODELS, ALWAYS_ON_TOP }
