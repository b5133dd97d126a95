/*
 * Draws every phantom stored in AhPhantoms as an upside-down Steve player model, building one
 * model node per phantom each frame. submit runs during level rendering and files nodes either
 * into the level's storage or into a private storage, depending on the compile-time LAYER. For
 * OVER_GUI, renderOverGui must then run later in the frame to draw that private storage after the
 * GUI, with the world projection and a cleared depth buffer. The baked model is cached and shared
 * across calls.
 */
package com.selvora.downsteve.client;

import com.mojang.blaze3d.ProjectionType;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.selvora.downsteve.client.model.AhModel;
import com.selvora.downsteve.client.render.AhPoses;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollection;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.feature.CustomFeatureRenderer;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.neoforged.neoforge.client.submit.RenderPhaseKeys;

import org.joml.Matrix4fStack;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 钻方块假身 {@link AhPhantoms} 的渲染器。
 *
 * <p>用 {@link ModelFeatureRenderer.Submit} 直接提交节点，再由 {@code featureRenderDispatcher} 渲染。
 *
 * <p>【层（{@link Layer}）】
 * <ul>
 *   <li>{@link Layer#WORLD}：进默认 {@code levelStorage} 的透明模型队列</li>
 *   <li>{@link Layer#TOP}：{@code RenderPhaseKeys.ALWAYS_ON_TOP} + CustomFeatureRenderer 切世界光照</li>
 *   <li>{@link Layer#OVER_GUI}：进自己的 {@link SubmitNodeStorage}，由 {@link #renderOverGui} 清深度后画在 GUI 之上</li>
 * </ul>
 */
public final class AhPhantomRenderer {

    public enum Layer { WORLD, TOP, OVER_GUI }

    /**
     * ★ 改这里换层。运行时不可改。
     */
    private static final Layer LAYER = Layer.OVER_GUI;

    /**
     * 强制用 fullbright lightmap (块光=15, 天光=15)。
     */
    private static final boolean FULL_BRIGHT = true;
    /**
     * Packed lightmap coordinates: block light 15 sits at bits 4 to 7 (15 << 4 = 240) and sky
     * light 15 at bits 20 to 23 (15 << 20 = 15728640), which sum to 15728880.
     */
    private static final int FULL_BRIGHT_LIGHT = 15 << 20 | 15 << 4;  // = 15728880

    /**
     * Holds the OVER_GUI nodes between submit and renderOverGui; being static, both calls share
     * this one instance across frames.
     */
    private static final SubmitNodeStorage OVERLAY_STORAGE = new SubmitNodeStorage();

    private AhPhantomRenderer() {}

    /**
     * Returns with nothing submitted when there are no phantoms or no client level. Node positions
     * are made camera-relative from levelState, so the same frame's camera state must be passed.
     */
    public static void submit(SubmitNodeStorage levelStorage, LevelRenderState levelState) {
        if (AhPhantoms.isEmpty()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        // 主存储——按 LAYER 决定走 levelStorage 或 OVERLAY_STORAGE
        SubmitNodeStorage storage = (LAYER == Layer.OVER_GUI) ? OVERLAY_STORAGE : levelStorage;
        // Every node, including the TOP lighting node, goes into order 0 of the chosen storage.
        SubmitNodeCollection submit = storage.order(0);

        AhModel model = model(mc);
        CameraRenderState camera = levelState.cameraRenderState;
        // One stack serves every phantom; each iteration pushes and pops, so one phantom's
        // translation never carries into the next.
        PoseStack pose = new PoseStack();
        float age = levelState.gameTime;

        RenderType renderType = model.renderType(AhPoses.STEVE_TEXTURE);

        // TOP 层: 先提交一个零位 CustomFeatureRenderer 切到世界光照
        if (LAYER == Layer.TOP) {
            // The fresh identity pose is enough, because the callback ignores its pose and buffer
            // arguments and only switches lighting.
            submit.submitSpecial(
                RenderPhaseKeys.ALWAYS_ON_TOP,
                new CustomFeatureRenderer.Submit(
                    new PoseStack().last().copy(),
                    renderType,
                    (p, b) -> mc.gameRenderer.lighting().setupFor(Lighting.Entry.LEVEL)
                )
            );
        }

        for (AhPhantoms.Phantom ph : AhPhantoms.all()) {
            // 假身一律用 fullbright 光照
            int light = FULL_BRIGHT ? FULL_BRIGHT_LIGHT : FULL_BRIGHT_LIGHT;
            AvatarRenderState state = newState(ph, age, light);

            pose.pushPose();
            // Subtracting the camera position gives camera-relative coordinates: a phantom at
            // x=100.5 with the camera at x=98 is placed 2.5 units along x.
            pose.translate(ph.pos().x - camera.pos.x, ph.pos().y - camera.pos.y, ph.pos().z - camera.pos.z);
            // Applied after the translation, so the AhPoses adjustments act around the phantom's
            // own position.
            AhPoses.applyStevePose(pose, state, true);

            // Copying the pose snapshots this phantom's matrix, so later pushes on the shared
            // stack cannot alter a node that is drawn afterwards.
            ModelFeatureRenderer.Submit<AvatarRenderState> node = new ModelFeatureRenderer.Submit<>(
                renderType, pose.last().copy(), model, state, state.lightCoords,
                OverlayTexture.NO_OVERLAY, -1, null, null);

            // WORLD and OVER_GUI both use the TRANSLUCENT_MODELS phase; they differ only in which
            // storage received the node.
            if (LAYER == Layer.TOP) {
                submit.submitSpecial(RenderPhaseKeys.ALWAYS_ON_TOP, node);
            } else {
                submit.submitSpecial(RenderPhaseKeys.TRANSLUCENT_MODELS, node);
            }
            pose.popPose();
        }
        // OVER_GUI: 由 renderOverGui(...) 渲染 OVERLAY_STORAGE
    }

    /**
     * 在 GUI 之后渲染 OVER_GUI 层的假身，传入世界投影。
     * <p>
     * 渲染前把主帧缓冲的深度清零，避免被已写入的深度挡住。
     */
    public static void renderOverGui(GpuBufferSlice levelProjection) {
        // Does nothing unless the compile-time layer is OVER_GUI, since submit fills
        // OVERLAY_STORAGE only in that case.
        if (LAYER != Layer.OVER_GUI) return;
        if (AhPhantoms.isEmpty()) return;
        Minecraft mc = Minecraft.getInstance();
        // A null projection also aborts before any matrix or depth state is touched.
        if (mc.level == null || levelProjection == null) return;

        // The camera comes from the game renderer's current state rather than from a parameter.
        CameraRenderState camera = mc.gameRenderer.gameRenderState().levelRenderState.cameraRenderState;

        // 叠加相机视图旋转作为世界 MV，投影用传入的世界投影
        Matrix4fStack modelViewStack = RenderSystem.getModelViewStack();
        // Paired with popMatrix at the end; an exit between the two would leave the view rotation
        // on the global stack.
        modelViewStack.pushMatrix();
        modelViewStack.mul(camera.viewRotationMatrix);
        RenderSystem.setProjectionMatrix(levelProjection, ProjectionType.PERSPECTIVE);

        // ★ 清主帧缓冲深度，避免被已写入的深度挡住。
        RenderTarget main = mc.gameRenderer.mainRenderTarget();
        // The clear runs after the projection is set and before the dispatcher draws, so it
        // affects only what was drawn before the phantoms.
        RenderSystem.getDevice().createCommandEncoder()
            .clearDepthTexture(main.getDepthTexture(), 0.0);

        // ★ 重设光照: feature 渲染前用世界 LEVEL 方向光设好光照
        mc.gameRenderer.lighting().setupFor(Lighting.Entry.LEVEL);
        // Logs once per run: the static flag is set first, so later frames skip the message.
        if (!debugLogged) {
            debugLogged = true;
            LOGGER.info("over-gui 首次执行: phantoms={}, projection={}", AhPhantoms.all().size(), levelProjection);
        }
        // 渲染 OVERLAY_STORAGE 中的所有 feature
        mc.gameRenderer.featureRenderDispatcher().renderAllFeatures(OVERLAY_STORAGE);

        modelViewStack.popMatrix();
    }

    /**
     * Builds a fresh state for each phantom every frame, with a player-sized box matching the
     * registered entity (0.6 by 1.8, eye height 1.62), scale 1, body yaw taken from the phantom,
     * and isUpsideDown set.
     */
    private static AvatarRenderState newState(AhPhantoms.Phantom ph, float age, int lightCoords) {
        AvatarRenderState s = new AvatarRenderState();
        s.ageInTicks = age;
        s.boundingBoxWidth = 0.6f; s.boundingBoxHeight = 1.8f; s.eyeHeight = 1.62f;
        s.scale = 1f;
        s.bodyRot = ph.yRot();
        s.isUpsideDown = true;
        s.lightCoords = lightCoords;
        return s;
    }

    private static AhModel cachedModel;
    private static EntityModelSet cachedModelSet;
    private static boolean debugLogged;

    private static final Logger LOGGER = LoggerFactory.getLogger("downsteve-phantom");

    /**
     * Rebakes the player layer only when the client's EntityModelSet differs from the cached one
     * by identity; otherwise the cached model is returned.
     */
    private static AhModel model(Minecraft mc) {
        EntityModelSet set = mc.getEntityModels();
        if (cachedModel == null || cachedModelSet != set) {
            cachedModel = new AhModel(set.bakeLayer(ModelLayers.PLAYER), false);
            cachedModelSet = set;
        }
        return cachedModel;
    }
}
