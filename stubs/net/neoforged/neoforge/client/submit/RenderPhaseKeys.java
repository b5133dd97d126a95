// Stand-in for NeoForge's RenderPhaseKeys.
package net.neoforged.neoforge.client.submit;

public enum RenderPhaseKeys { TRANSLUCENT_MODELS, ALWAYS_ON_TOP }
