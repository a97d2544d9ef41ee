/*
 * Staff projectile that heals the living entity it hits by a set amount instead of damaging it,
 * and stops on blocks; its flight, lifetime and hit flow follow the same pattern as the damage
 * bolt. configureShot replaces the defaults of 6 healing and 200 ticks and sets the rendered item,
 * and the tick method restores the launch velocity after super's tick so the lifetime derived from
 * speed holds. Hits are handled only when the level's f_46443_ flag is false, and every hit,
 * healed or not, plays impactEffects and calls m_146870_.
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
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public final class HealingBoltEntity extends ThrowableItemProjectile {
    private static final float DEFAULT_HEALING = 6.0f;
    private static final float MAX_DISTANCE_BLOCKS = 100.0f;

    private float healingAmount = DEFAULT_HEALING;
    private int maxLifetimeTicks = 200;

    public HealingBoltEntity(EntityType<? extends HealingBoltEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public HealingBoltEntity(EntityType<? extends HealingBoltEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.m_20242_(true);
    }

    public void configureShot(float healing, float speedBlocksPerTick, ItemStack renderedItem) {
        this.healingAmount = healing;
        // For example a speed of 2 blocks per tick gives 100 / 2 = 50 ticks; speeds above 100 give
        // a quotient below one, and Math.max keeps the lifetime at one tick or more whatever the
        // rounding.
        this.maxLifetimeTicks = Math.max(1, Mth.m_14167_(MAX_DISTANCE_BLOCKS / speedBlocksPerTick));
        this.m_37446_(renderedItem);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.HEALING_BOLT_MEDIUM.get();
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
            this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0d, 0.0d, 0.0d);
        }
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= this.maxLifetimeTicks) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            // Only LivingEntity targets whose m_6336_ type differs from MobType.f_21641_ are
            // healed; other entities and the excluded mob type get no healing but still trigger
            // the impact effects and the m_146870_ call.
            if (result.m_82443_() instanceof LivingEntity living && living.m_6336_() != MobType.f_21641_) {
                living.m_5634_(this.healingAmount);
            }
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
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Particles need a ServerLevel to be sent, while the sound call below runs on
            // whichever level reaches this method.
            serverLevel.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 18, 0.22d, 0.22d, 0.22d, 0.04d);
        }
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.9f, 1.35f);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
