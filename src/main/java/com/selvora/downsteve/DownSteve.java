/*
 * Mod entry point that attaches the mod's registrations to the mod bus through ModInit.
 */
package com.selvora.downsteve;

import com.selvora.downsteve.init.ModInit;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("downsteve")
public class DownSteve {

    public DownSteve(IEventBus modEventBus) {
        ModInit.register(modEventBus);
    }
}
