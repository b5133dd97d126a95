/*
 * Builds a small running game in which the mod starts and each of its jobs can be driven by a
 * plain call. The static block gives the client and server their levels, constructs both mod entry
 * points on one mod bus and posts the renderer registration. frame posts a frame's two game-bus
 * events in the order the client listener needs. findEntities and listEntities run the mixin
 * handlers by reflection around the game's own methods, and draw runs the registered ah renderer.
 * The static block runs once, on first use of the class, so every caller shares SERVER, RENDERERS
 * and the client instance's level.
 */
package com.selvora.downsteve.example;

import com.mojang.blaze3d.ProjectionType;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.selvora.downsteve.DownSteve;
import com.selvora.downsteve.DownSteveClient;
import com.selvora.downsteve.client.AhPhantoms;
import com.selvora.downsteve.client.render.AhRender;
import com.selvora.downsteve.entity.AhEntity;
import com.selvora.downsteve.init.ModInit;
import com.selvora.downsteve.mixin.EntityListCommandMixin;
import com.selvora.downsteve.mixin.EntitySelectorMixin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.server.command.EntityCommand;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The host's part: starts the mod, fires the game's events, calls the mixin handlers. */
public final class ExampleHost {
    /**
     * Key of the level that the static block puts into SERVER; main and the tests look that level
     * up with it.
     */
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld"));
    public static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * Collects each entity type's renderer factory once posted; draw and the tests read the
     * factory back through renderers().
     */
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers(new HashMap<>());

    static {
        // Gives the client a level and the server its overworld; callers reach them through
        // Minecraft.getInstance() and SERVER.getLevel(OVERWORLD).
        Minecraft.getInstance().level = new ClientLevel();
        SERVER.levels.put(OVERWORLD, new ServerLevel());
        IEventBus modBus = new IEventBus();
        new DownSteve(modBus); // its registers resolve as they are attached to the bus
        new DownSteveClient(modBus);
        // Posted only after DownSteveClient has attached its listener; posting earlier would leave
        // RENDERERS empty, and draw would then find no factory for the ah type.
        modBus.post(RENDERERS);
    }

    /** One frame: the level's submit pass under its projection, then the frame's end after the GUI. */
    public static void frame(GpuBufferSlice levelProjection) {
        RenderSystem.setProjectionMatrix(levelProjection, ProjectionType.PERSPECTIVE);
        // Each frame gets a new storage, which the listener passes to the phantom renderer along
        // with the shared level render state.
        NeoForge.EVENT_BUS.post(new SubmitCustomGeometryEvent(
                Minecraft.getInstance().gameRenderer.gameRenderState().levelRenderState, new SubmitNodeStorage()));
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Post());
    }

    /** EntitySelector.findEntities with EntitySelectorMixin. */
    public static List<Entity> findEntities(CommandSourceStack source) throws ReflectiveOperationException {
        // The handler is private, so it is found by name and parameter types and opened with
        // setAccessible; renaming it or changing its parameters gives NoSuchMethodException here
        // at run time.
        Method handler = EntitySelectorMixin.class.getDeclaredMethod("downsteve$replaceWithFakeSteves", List.class, CommandSourceStack.class);
        handler.setAccessible(true);
        // An empty anonymous subclass supplies the instance the handler runs on; EntitySelector's
        // own result goes in, and whatever the handler returns replaces it, as at the mixin's call
        // site.
        return (List<Entity>) handler.invoke(new EntitySelectorMixin() {}, new EntitySelector().findEntities(source), source);
    }

    /** EntityListCommand.execute with EntityListCommandMixin. */
    public static int listEntities(CommandSourceStack source, ResourceKey<Level> dimension) throws ReflectiveOperationException {
        Method handler = EntityListCommandMixin.class.getDeclaredMethod("downsteve$reportFakeSteves",
                CommandSourceStack.class, String.class, ResourceKey.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        // Named after the target method and made cancellable, so the handler can cancel the call
        // and set a return value.
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("execute", true);
        // A null receiver works only because the handler is static; the selector string is fixed
        // to "*".
        handler.invoke(null, source, "*", dimension, cir);
        // A cancelled callback means the handler answered, so its value is returned and the
        // command is skipped; otherwise the game's execute runs with the same arguments, as when
        // an injection does not cancel.
        return cir.isCancelled() ? cir.getReturnValue() : EntityCommand.EntityListCommand.execute(source, "*", dimension);
    }

    /** Draws an "ah" through its registered renderer; returns what it submitted. */
    public static List<Object> draw(AhEntity entity, AvatarRenderState state) {
        // Builds a renderer from the factory registered for the ah type; the cast fails if any
        // other renderer class was registered.
        AhRender renderer = (AhRender) RENDERERS.renderers().get(ModInit.AH.get()).create(new EntityRendererProvider.Context());
        SubmitNodeStorage storage = new SubmitNodeStorage();
        // The state is filled from the entity with partial tick 0 before submit reads it, so the
        // caller's state afterwards shows what the renderer derived, such as the flipped look.
        renderer.extractRenderState(entity, state, 0);
        renderer.submit(state, new PoseStack(), storage, null);
        // order creates an empty collection when nothing was submitted, so the caller gets an
        // empty list rather than null.
        return storage.order(0).nodes;
    }

    /**
     * Runs each job once and prints what it produced: a shell use, one frame, one drawn ah, and
     * both commands.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        Minecraft mc = Minecraft.getInstance();
        // Used on the client level with no player, which the tests show places a phantom at that
        // point facing 45.
        ModInit.AH_SHELL.get().useOn(new UseOnContext(mc.level, null, new Vec3(2.5, 65, -3.5), 45));
        System.out.println("Shell placed " + AhPhantoms.all());
        frame(new GpuBufferSlice());
        System.out.println("Frame drew " + mc.gameRenderer.featureRenderDispatcher().drawn.size() + " over the GUI");
        AhEntity ah = ModInit.AH.get().create(mc.level, EntitySpawnReason.COMMAND);
        // Read back through the render state, this yaw prints as -30, the negation the tests
        // expect for an upside-down ah.
        ah.yRot = 30;
        AvatarRenderState state = new AvatarRenderState();
        System.out.println("Renderer drew " + draw(ah, state).size() + " ah looking " + state.yRot);
        // The empty list collects the command's messages, which the last line prints.
        CommandSourceStack source = new CommandSourceStack(SERVER, SERVER.getLevel(OVERWORLD), new Vec3(100, 70, -40), new ArrayList<>());
        List<Entity> fakes = findEntities(source);
        // get(0) needs at least one fake and throws on an empty result.
        System.out.println("Selector: " + fakes.size() + " found, " + fakes.get(0).customName);
        System.out.println("Entity list: " + listEntities(source, OVERWORLD) + " after " + source.sent());
    }
}
