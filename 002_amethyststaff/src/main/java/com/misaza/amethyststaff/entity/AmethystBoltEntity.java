/*
 * Projectile fired by the staff that hits one entity for a set amount of damage, or stops on a
 * block, and expires after a tick budget derived from its speed. Whoever spawns it calls
 * configureShot to replace the defaults of 8 damage and 200 ticks; the tick method keeps the
 * launch velocity unchanged so that budget matches about 100 blocks of travel. Entity and block
 * hits share impactEffects and the same m_146870_ call, all guarded by the level's f_46443_ flag,
 * as is the lifetime check.
 */
package com.misaza.amethyststaff.entity;

import com.misaza.amethyststaff.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public final class AmethystBoltEntity extends ThrowableItemProjectile {
    private static final float DEFAULT_DAMAGE = 8.0f;
    private static final float MAX_DISTANCE_BLOCKS = 100.0f;

    private float damage = DEFAULT_DAMAGE;
    private int maxLifetimeTicks = 200;

    public AmethystBoltEntity(EntityType<? extends AmethystBoltEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public AmethystBoltEntity(EntityType<? extends AmethystBoltEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.m_20242_(true);
    }

    public void configureShot(float shotDamage, float speedBlocksPerTick, ItemStack renderedItem) {
        this.damage = shotDamage;
        // Ticks needed to cover 100 blocks at the given speed, e.g. 4 blocks per tick gives 100 /
        // 4 = 25 ticks; Math.max keeps the result at one or more when the rounded quotient would
        // be zero.
        this.maxLifetimeTicks = Math.max(1, Mth.m_14167_(MAX_DISTANCE_BLOCKS / speedBlocksPerTick));
        this.m_37446_(renderedItem);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.AMETHYST_BOLT_MEDIUM.get();
    }

    @Override
    public void m_8119_() {
        this.m_20242_(true);
        // The speed is put back after super's air drag, so the bolt keeps the speed its lifetime
        // was worked out from.
        Vec3 deltaMovement = this.m_20184_();
        super.m_8119_();
        this.m_20256_(deltaMovement);
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123771_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0d, 0.0d, 0.0d);
        }
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= this.maxLifetimeTicks) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            // The damage source is built from this bolt and its m_19749_ entity, and the amount is
            // the value set by configureShot, or 8 if it was never called.
            result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), this.damage);
            this.impactEffects();
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.m_9236_().f_46443_) {
            this.impactEffects();
            this.m_146870_();
        }
    }

    private void impactEffects() {
        // The particle burst needs a ServerLevel, while the sound call below is made on whichever
        // level reaches this method.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123771_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 12, 0.15d, 0.15d, 0.15d, 0.02d);
        }
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_144052_, SoundSource.PLAYERS, 0.8f, 1.3f);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
