// Stand-in for NeoForge: an interface here, a class there.
package net.neoforged.bus.api;

public interface Event {}
