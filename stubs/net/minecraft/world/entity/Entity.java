// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final EntityType<?> type;
    public Vec3 position = Vec3.ZERO;
    public float yRot, xRot;
    public Component customName;
    /**
     * Level is dropped here; Minecraft stores it.
     */
    public Entity(EntityType<?> type, Level level) { this.type = type; }
    public void setCustomName(Component name) { customName = name; }
    /**
     * Empty here; Minecraft stores the flag.
     */
    public void setCustomNameVisible(boolean visible) {}
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z)); }
    public float getYRot(float partialTicks) { return yRot; }
    public float getXRot(float partialTicks) { return xRot; }
    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);
    protected abstract void readAdditionalSaveData(ValueInput input);
    protected abstract void addAdditionalSaveData(ValueOutput output);
}
