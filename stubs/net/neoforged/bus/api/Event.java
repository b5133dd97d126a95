// Stand-in for NeoForge's Event (an interface here).
package net.neoforged.bus.api;

public interface Event {}
