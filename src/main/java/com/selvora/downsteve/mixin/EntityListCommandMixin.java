/*
 * Runs ahead of NeoForge's entity list command and, when AhFakeEntities.of finds fake entities for
 * the target level and the sender's position, answers with a total line and per-chunk counts
 * instead. A missing server or an empty list returns without setting a value, so the original
 * command runs as normal.
 */
package com.selvora.downsteve.mixin;

import com.selvora.downsteve.entity.AhFakeEntities;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes NeoForge's entity list command report the fake-steve entities
 * ({@link AhFakeEntities#of}) with a per-chunk count when there are any,
 * instead of running the original command.
 */
@Mixin(targets = "net.neoforged.neoforge.server.command.EntityCommand$EntityListCommand")
public abstract class EntityListCommandMixin {

    @Inject(method = "execute(Lnet/minecraft/commands/CommandSourceStack;Ljava/lang/String;Lnet/minecraft/resources/ResourceKey;)I",
            at = @At("HEAD"), cancellable = true)
    private static void downsteve$reportFakeSteves(CommandSourceStack sender, String type,
                                                   ResourceKey<Level> dimension,
                                                   CallbackInfoReturnable<Integer> cir) {
        MinecraftServer server = sender.getServer();
        if (server == null) {
            return; // no server; let the original command handle it
        }
        ServerLevel level = server.getLevel(dimension);
        // If the dimension key matches no loaded level, getLevel returns null and the sender's own
        // level is searched instead.
        List<Entity> ghosts = AhFakeEntities.of(level != null ? level : sender.getLevel(), sender.getPosition());
        if (ghosts.isEmpty()) {
            return; // nothing fake; let the original command run
        }

        // The LinkedHashMap keeps chunks in the order their first entity appears, and merge adds
        // one per entity; for example, three fakes in chunk 2, -1 produce the single line "3: 2,
        // -1".
        Map<ChunkPos, Integer> perChunk = new LinkedHashMap<>();
        for (Entity fake : ghosts) {
            perChunk.merge(ChunkPos.containing(fake.blockPosition()), 1, Integer::sum);
        }
        int total = ghosts.size();

        sender.sendSuccess(() -> Component.literal("downsteve:ah: " + total), false);
        perChunk.forEach((chunk, count) -> sender.sendSuccess(() -> Component.literal("  " + count + ": " + chunk.x()
                + ", " + chunk.z()), false));

        // Setting the return value on this cancellable callback skips the original body, and the
        // command's result becomes the fake total.
        cir.setReturnValue(total);
    }
}
