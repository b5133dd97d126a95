/*
 * Plain entity for the ah that registers no synced fields, stores no extra save data and refuses
 * damage on the server, so only the base Entity's behaviour remains.
 */
package com.selvora.downsteve.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * 假玩家实体 "ah"：没有要同步或保存的数据，也不受伤害。
 */
public class AhEntity extends Entity {

    public AhEntity(EntityType<? extends AhEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Returning false reports that no damage was applied, whatever the source or amount.
        return false;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {}

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {}
}
