/*
 * Keeps a pool of AhEntity instances for a server level and returns them arranged in a ring around
 * a given center. The pool is built lazily and rebuilt when the level changes or its size falls
 * short of COUNT. Each call only moves the existing entities and hands back a copy of the list,
 * with all pool access under the POOL lock.
 */
package com.selvora.downsteve.entity;

import com.selvora.downsteve.init.ModInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * 假实体源：常驻的 {@link AhEntity} 池，绕中心排成一圈。
 *
 * <p><b>常驻池复用，不逐次 add/remove。</b>实体一次性创建，之后只调整位置复用。
 */
public final class AhFakeEntities {

    /** 是否启用假实体。 */
    public static final boolean ENABLED = true;

    /** 假实体数量 */
    public static final int COUNT = 100;
    private static final double RING_RADIUS = 8;

    /** 常驻池(跨调用复用)。仅 synchronized 块内访问 */
    private static final List<AhEntity> POOL = new ArrayList<>(COUNT);
    /**
     * The level the pool was built for, compared by identity to detect a switch of level.
     */
    private static ServerLevel poolLevel;

    private AhFakeEntities() {}

    /** 返回常驻复用的 {@value #COUNT} 假实体，位置绕中心排成环；首次/换世界时惰性创建。 */
    public static List<Entity> of(@Nullable Level level, @Nullable Vec3 center) {
        // A null or non-server level gets an empty list, and a null center falls back to the
        // origin.
        if (level instanceof ServerLevel serverLevel) {
            Vec3 c = center == null ? Vec3.ZERO : center;
            synchronized (POOL) {
                // 惰性创建，只在第一次、换世界或池不满时重建
                if (poolLevel != serverLevel || POOL.size() != COUNT) {
                    rebuild(serverLevel);
                }
                // The pool is empty here when the first create call returned null.
                if (POOL.isEmpty()) return List.of();
                placeAround(c);
                // Returns a copy, so callers cannot change the pool's contents.
                return new ArrayList<>(POOL);
            }
        }
        return List.of();
    }

    private static void rebuild(ServerLevel serverLevel) {
        POOL.clear();
        poolLevel = serverLevel;
        EntityType<AhEntity> type = ModInit.AH.get();
        for (int i = 0; i < COUNT; i++) {
            AhEntity fake = type.create(serverLevel, EntitySpawnReason.COMMAND);
            // A null result stops creation early; the short pool then fails the size check and is
            // rebuilt on the next call.
            if (fake == null) break;
            fake.setCustomName(Component.literal("道士" + (i + 1)));
            fake.setCustomNameVisible(true);
            POOL.add(fake);
        }
    }

    private static void placeAround(Vec3 center) {
        int n = POOL.size();
        for (int i = 0; i < n; i++) {
            // Spacing is a full turn divided by the pool size: with 100 entities each step is 3.6
            // degrees, so index 25 sits 8 blocks along +z from the center.
            double angle = i * (2 * Math.PI / Math.max(n, 1));
            POOL.get(i).setPos(center.x + Math.cos(angle) * RING_RADIUS, center.y, center.z + Math.sin(angle) * RING_RADIUS);
        }
    }

    public static List<Entity> of(CommandSourceStack source) {
        return of(source.getLevel(), source.getPosition());
    }
}
