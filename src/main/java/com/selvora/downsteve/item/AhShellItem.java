/*
 * Using this item on a block calls AhPhantoms from the client side: sneaking calls
 * AhPhantoms.clear, and otherwise AhPhantoms.spawn gets the exact click point and the context's
 * rotation.
 */
package com.selvora.downsteve.item;

import com.selvora.downsteve.client.AhPhantoms;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AhShellItem extends Item {

    public AhShellItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Phantoms are handled on the client only; the server side does nothing.
        if (!level.isClientSide()) {
            return InteractionResult.PASS;
        }
        Player player = context.getPlayer();
        // A null player does not count as sneaking, so the use falls through to the spawn branch
        // instead of clearing.
        if (player != null && player.isSecondaryUseActive()) {
            // Sneak + use: clear all phantoms.
            AhPhantoms.clear();
        } else {
            Vec3 at = context.getClickLocation();
            AhPhantoms.spawn(at, context.getRotation());
        }
        return InteractionResult.SUCCESS;
    }
}
