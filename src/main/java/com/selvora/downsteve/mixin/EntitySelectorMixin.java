package com.selvora.downsteve.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.selvora.downsteve.entity.AhFakeEntities;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Replaces the result of {@code EntitySelector.findEntities} with the fake-steve
 * entities for the command source ({@link AhFakeEntities#of}) whenever there are
 * any; otherwise the original result is kept.
 */
@Mixin(EntitySelector.class)
public abstract class EntitySelectorMixin {

    @ModifyReturnValue(method = "findEntities", at = @At("RETURN"))
    private List<? extends Entity> downsteve$replaceWithFakeSteves(
            List<? extends Entity> found, @Local(argsOnly = true) CommandSourceStack source) {
        // This runs after the original search, so the normal lookup still happens even when its
        // result is dropped.
        List<Entity> faked = AhFakeEntities.of(source);
        // Any non-empty fake list replaces the found entities entirely, with no merging or
        // filtering by the selector.
        return faked.isEmpty() ? found : faked;
    }
}
