/*
 * Defines the phantom model as the standard player model, with no parts or behavior added.
 */
package com.selvora.downsteve.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;

/**
 * 倒立假身模型。
 *
 * <p>直接沿用 {@link PlayerModel}（Steve 几何 + overlay）。
 */
public class AhModel extends PlayerModel {
    public AhModel(ModelPart root, boolean slim) {
        super(root, slim);
    }
}
