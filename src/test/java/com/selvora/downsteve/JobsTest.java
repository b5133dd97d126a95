package com.selvora.downsteve;

import static com.selvora.downsteve.example.ExampleHost.OVERWORLD;
import static com.selvora.downsteve.example.ExampleHost.SERVER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.selvora.downsteve.client.AhPhantoms;
import com.selvora.downsteve.client.render.AhPoses;
import com.selvora.downsteve.client.render.AhRender;
import com.selvora.downsteve.entity.AhEntity;
import com.selvora.downsteve.example.ExampleHost;
import com.selvora.downsteve.init.ModInit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer.Submit;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the mod as ExampleHost starts and drives it. */
class JobsTest {
    private static final ServerLevel LEVEL = SERVER.getLevel(OVERWORLD); // starts the host
    private static final Minecraft MC = Minecraft.getInstance();

    private static CommandSourceStack source(double x, double z) {
        return new CommandSourceStack(SERVER, LEVEL, new Vec3(x, 70, z), new ArrayList<>());
    }

    @Test
    void startRegistersEntityItemTabRendererAndMixins() throws Exception {
        EntityType<AhEntity> ah = ModInit.AH.get();
        CreativeModeTab tab = ModInit.AH_TAB.get();
        assertEquals("downsteve:ah 0.6 1.8 1.62 downsteve:ah_shell 1 downsteve:ah_tab itemGroup.downsteve", ModInit.AH.id + " "
                + ah.width + " " + ah.height + " " + ah.eyeHeight + " " + ModInit.AH_SHELL.id + " " + ModInit.AH_SHELL.get().maxStackSize
                + " " + ModInit.AH_TAB.id + " " + tab.title.text());
        assertEquals(Items.PLAYER_HEAD, tab.icon.get().getItem());
        assertEquals(List.of(ModInit.AH_SHELL.get()), tab.displayItems());
        assertInstanceOf(AhRender.class, ExampleHost.RENDERERS.renderers().get(ah).create(new EntityRendererProvider.Context()));
        String config = new String(getClass().getResourceAsStream("/downsteve.mixins.json").readAllBytes());
        assertTrue(config.contains("\"package\": \"com.selvora.downsteve.mixin\""));
        for (String mixin : new File(getClass().getResource("mixin").toURI()).list()) {
            assertTrue(config.contains('"' + mixin.replace(".class", "\"")), mixin);
        }
    }
}
