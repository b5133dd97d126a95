/*
 * Tests each job of the mod end to end through ExampleHost: start-up registrations, the shell
 * item's phantoms, per-frame drawing over the GUI, the upside-down renderer, concurrent spawning
 * and both command mixins. The host's static start runs once, when LEVEL is first initialised, so
 * all tests share one server, one client instance and the static phantom list. That list is
 * cleared before each test. Assertions often join several values into one string, so a single
 * comparison checks them together.
 */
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

    /**
     * AhPhantoms is static and shared by every test, so without this the spawn and frame counts
     * would include phantoms from earlier tests.
     */
    @BeforeEach
    void withoutPhantoms() {
        AhPhantoms.clear();
    }

    /**
     * Each source gets its own empty message list, so sent() holds only what that command sent; y
     * is fixed at 70.
     */
    private static CommandSourceStack source(double x, double z) {
        return new CommandSourceStack(SERVER, LEVEL, new Vec3(x, 70, z), new ArrayList<>());
    }

    @Test
    void flipLookFlipsUpsideDownStatesOnly() {
        AvatarRenderState state = new AvatarRenderState();
        state.xRot = 20;
        state.yRot = 30;
        AhPoses.flipLook(state); // upright: kept
        state.isUpsideDown = true;
        AhPoses.flipLook(state);
        // The upright call left 20 and 30 unchanged, so only the second call negated them.
        assertEquals("-20.0 -30.0", state.xRot + " " + state.yRot);
    }

    @Test
    void startRegistersEntityItemTabRendererAndMixins() throws Exception {
        EntityType<AhEntity> ah = ModInit.AH.get();
        CreativeModeTab tab = ModInit.AH_TAB.get();
        // One string checks the ids, the 0.6 by 1.8 box with eyes at 1.62, a shell stack size of 1
        // and the tab title's key.
        assertEquals("downsteve:ah 0.6 1.8 1.62 downsteve:ah_shell 1 downsteve:ah_tab itemGroup.downsteve", ModInit.AH.id + " "
                + ah.width + " " + ah.height + " " + ah.eyeHeight + " " + ModInit.AH_SHELL.id + " " + ModInit.AH_SHELL.get().maxStackSize
                + " " + ModInit.AH_TAB.id + " " + tab.title.text());
        assertEquals(Items.PLAYER_HEAD, tab.icon.get().getItem());
        assertEquals(List.of(ModInit.AH_SHELL.get()), tab.displayItems());
        assertInstanceOf(AhRender.class, ExampleHost.RENDERERS.renderers().get(ah).create(new EntityRendererProvider.Context()));
        String config = new String(getClass().getResourceAsStream("/downsteve.mixins.json").readAllBytes());
        assertTrue(config.contains("\"package\": \"com.selvora.downsteve.mixin\""));
        // getResource("mixin") resolves against this class's package and must point to a directory
        // on disk for File to list it. Each class name, with .class swapped for a quote
        // (EntitySelectorMixin.class gives "EntitySelectorMixin"), must appear quoted in the
        // config.
        for (String mixin : new File(getClass().getResource("mixin").toURI()).list()) {
            assertTrue(config.contains('"' + mixin.replace(".class", "\"")), mixin);
        }
    }

    @Test
    void shellSpawnsPhantomsOnTheClientAndSneakUseClears() {
        Item shell = ModInit.AH_SHELL.get();
        Vec3 at = new Vec3(1, 64, 2);
        Player sneaking = new Player();
        sneaking.sneaking = true;
        // The server level answers PASS and adds nothing; the list check below confirms this by
        // holding just two phantoms.
        assertEquals(InteractionResult.PASS, shell.useOn(new UseOnContext(LEVEL, null, at, 0)));
        assertEquals(InteractionResult.SUCCESS, shell.useOn(new UseOnContext(MC.level, new Player(), at, 45)));
        // A null player still places a phantom, here at the origin facing 90.
        shell.useOn(new UseOnContext(MC.level, null, Vec3.ZERO, 90));
        assertEquals(List.of(new AhPhantoms.Phantom(at, 45), new AhPhantoms.Phantom(Vec3.ZERO, 90)), AhPhantoms.all());
        // The sneak use empties the whole list, not only the phantom at this point.
        assertEquals(InteractionResult.SUCCESS, shell.useOn(new UseOnContext(MC.level, sneaking, at, 0)));
        assertTrue(AhPhantoms.isEmpty());
    }

    @Test
    void eachFrameDrawsEveryPhantomOverTheGui() {
        List<Object> drawn = MC.gameRenderer.featureRenderDispatcher().drawn;
        // Camera at (10, 64, 10), turned 1 radian about y; depth starts at 1 so the clear to 0
        // checked below is visible.
        MC.gameRenderer.gameRenderState().levelRenderState.cameraRenderState.pos = new Vec3(10, 64, 10);
        MC.gameRenderer.gameRenderState().levelRenderState.cameraRenderState.viewRotationMatrix.rotationY(1);
        MC.gameRenderer.mainRenderTarget().getDepthTexture().depth = 1;
        AhPhantoms.spawn(new Vec3(12, 64, 7), 0);
        AhPhantoms.spawn(new Vec3(9, 70, 10), 90);
        int before = drawn.size();

        ExampleHost.frame(new GpuBufferSlice());
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Post()); // the storage was emptied: nothing more is drawn

        // Exactly one node per phantom, so the first Post left nothing for the second Post to draw
        // again.
        assertEquals(before + 2, drawn.size());
        Vector3f first = ((Submit<?>) drawn.get(before)).pose().pose().getTranslation(new Vector3f());
        Vector3f second = ((Submit<?>) drawn.get(before + 1)).pose().pose().getTranslation(new Vector3f());
        // Translations are each position minus the camera even with the view rotation set: (12-10,
        // 7-10) gives 2 and -3, and (9-10, 10-10) gives -1 and 0.
        assertEquals("2.0 -3.0 -1.0 0.0", first.x + " " + first.z + " " + second.x + " " + second.z);
        // The over-GUI pass is expected to clear depth and to leave the model-view stack at
        // identity.
        assertEquals(0.0, MC.gameRenderer.mainRenderTarget().getDepthTexture().depth);
        assertTrue(RenderSystem.getModelViewStack().equals(new Matrix4f(), 0));
    }

    @Test
    void ahDrawsUpsideDownAsSteveLookingTheOtherWay() {
        AhEntity ah = ModInit.AH.get().create(MC.level, EntitySpawnReason.COMMAND);
        ah.yRot = 90;
        ah.xRot = 10;
        AvatarRenderState state = new AvatarRenderState();
        List<Object> nodes = ExampleHost.draw(ah, state);
        Submit<?> node = (Submit<?>) nodes.get(0);
        // Yaw 90 and pitch 10 come back as -90 and -10, the flip for an upside-down state.
        assertEquals("1 " + AhPoses.STEVE_TEXTURE + " -90.0 -10.0", nodes.size() + " " + node.renderType().texture()
                + " " + state.yRot + " " + state.xRot);
        Matrix4f m = node.pose().pose(); // upside down in the 1.8 box, turned by the body yaw
        // Traced: model y 1.5 shifts by -1.501 to about 0, and the lift of 1.8 plus 0.1 puts the
        // feet at 1.9. Model y -0.5 becomes -2.001, then about 1.876 after the 0.9375 scale and
        // the flip, and the half turn plus the 1.9 lift leaves 0.02.
        assertTrue(m.transformPosition(new Vector3f(0, 1.5F, 0)).equals(new Vector3f(0, 1.9F, 0), 0.01F)); // feet
        assertTrue(m.transformPosition(new Vector3f(0, -0.5F, 0)).equals(new Vector3f(0, 0.02F, 0), 0.01F)); // head top
        // +z keeps its length through both flips, is shortened to 0.9375 and is turned by 180 - 90
        // = 90 degrees onto +x for a body yaw of 90.
        assertTrue(m.transformDirection(new Vector3f(0, 0, 1)).equals(new Vector3f(0.94F, 0, 0), 0.01F));
    }

    @Test
    void concurrentSpawnsKeepEveryPhantom() {
        // 4000 spawns from parallel threads; the count checks that no concurrent add is lost.
        IntStream.range(0, 4000).parallel().forEach(i -> AhPhantoms.spawn(Vec3.ZERO, i));
        assertEquals(4000, AhPhantoms.all().size());
    }

    @Test
    void selectorsAnswerWithOneRingOfFakesPerLevel() throws Exception {
        // 100 fakes, named by index from 1 to 100, each 8 blocks across from the source at (100,
        // -40) and at its height of 70.
        List<Entity> fakes = ExampleHost.findEntities(source(100, -40));
        assertEquals("100 道士1 道士100", fakes.size() + " " + fakes.get(0).customName.text() + " " + fakes.get(99).customName.text());
        assertTrue(fakes.stream().allMatch(f -> Math.abs(Math.hypot(f.position.x - 100, f.position.z + 40) - 8) < 1e-9 && f.position.y == 70));
        // A second source in the same level gets the same fakes. The first one now sits at (0 + 8,
        // 70, 0), so the ring was moved to the new source rather than rebuilt.
        assertEquals(fakes, ExampleHost.findEntities(source(0, 0)));
        assertEquals("(8.0, 70.0, 0.0)", fakes.get(0).position.toString());
        CommandSourceStack elsewhere = new CommandSourceStack(SERVER, new ServerLevel(), Vec3.ZERO, new ArrayList<>());
        // A different ServerLevel gets a different first fake, so one ring is kept per level.
        assertNotSame(fakes.get(0), ExampleHost.findEntities(elsewhere).get(0));
    }

    @Test
    void entityListReportsFakesPerChunkInsteadOfTheOriginal() throws Exception {
        CommandSourceStack source = source(100, -40);
        // The ring around (100, -40) spans x 92 to 108 and z -48 to -32, crossing chunks 5 and 6
        // in x and -3 and -2 in z; the chunk counts 66, 1 and 33 add up to the 100 reported.
        assertEquals(100, ExampleHost.listEntities(source, OVERWORLD));
        assertEquals("[downsteve:ah: 100,   66: 6, -3,   1: 6, -2,   33: 5, -3]", source.sent().stream().map(Component::text).toList().toString());
    }

    @Test
    void entityListFallsBackToTheSendersLevelAndWithoutServerRunsTheOriginal() throws Exception {
        // the_end is not among SERVER's levels, so the sender's level is used and its 100 fakes
        // are counted.
        assertEquals(100, ExampleHost.listEntities(source(0, 0), new ResourceKey<>(Identifier.withDefaultNamespace("the_end"))));
        // A source with no server leaves the callback uncancelled, so the game's command runs and
        // finds no entities.
        CommandSourceStack serverless = new CommandSourceStack(null, LEVEL, Vec3.ZERO, new ArrayList<>());
        assertEquals(0, ExampleHost.listEntities(serverless, OVERWORLD));
        assertEquals(List.of(Component.literal("No entities found")), serverless.sent());
    }
}
