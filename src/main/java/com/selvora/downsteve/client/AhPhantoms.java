/*
 * Holds the phantoms that the renderer draws, as a copy-on-write store: synchronized writers
 * replace a volatile immutable list, so readers get a complete snapshot without locking.
 */
package com.selvora.downsteve.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

/**
 * 钻方块残留的“倒立假身”列表。
 *
 * <p>纯数据容器，写时复制，读端直接拿不可变列表。
 */
public final class AhPhantoms {

    private AhPhantoms() {}

    private static volatile List<Phantom> phantoms = List.of();

    /** 一个残留假身：位置 + 渲染用的朝向 yRot */
    public record Phantom(Vec3 pos, float yRot) {}

    /** 写入一个残留假身 */
    public static synchronized void spawn(Vec3 pos, float yRot) {
        // Each spawn copies the whole list, so its cost grows with the number of phantoms.
        List<Phantom> next = new ArrayList<>(phantoms);
        next.add(new Phantom(pos, yRot));
        phantoms = List.copyOf(next);
    }

    public static List<Phantom> all() {
        return phantoms;
    }

    public static boolean isEmpty() {
        return phantoms.isEmpty();
    }

    public static synchronized void clear() {
        phantoms = List.of();
    }
}
