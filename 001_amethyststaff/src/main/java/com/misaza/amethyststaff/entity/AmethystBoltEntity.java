/*
 * Projectile fired by the staff. configureShot sets its damage and its lifetime in ticks before it
 * is spawned. Each tick it advances while keeping the motion it had at the start of that tick. On
 * the server it removes itself once its age reaches the lifetime, or when it hits an entity or a
 * block. Entity hits deal the stored damage using a source built from this bolt and its owner.
 * Both hit paths then play the shared impact particles and sound before removal.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public final class AmethystBoltEntity extends ThrowableItemProjectile {

    private static final float DEFAULT_DAMAGE = 8.0F;
    /**
     * This is divided by the shot speed in configureShot. At 0.5 blocks per tick it gives 200
     * ticks, which matches the default lifetime.
     */
    private static final float MAX_DISTANCE_BLOCKS = 100.0F;

    private float damage = DEFAULT_DAMAGE;
    /**
     * Lifetime for bolts that never receive configureShot, such as those built by the registered
     * factory. m_8119_ compares it against f_19797_.
     */
    private int maxLifetimeTicks = 200;

    public AmethystBoltEntity(final EntityType<? extends AmethystBoltEntity> entityType, final Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public AmethystBoltEntity(
        final EntityType<? extends AmethystBoltEntity> entityType,
        final LivingEntity shooter,
        final Level level
    ) {
        super(entityType, shooter, level);
        this.m_20242_(true);
    }

    /**
     * Must run before the bolt is spawned and ticked for the damage and lifetime to take effect.
     * For example, a speed of 0.25 gives 100 / 0.25 = 400 ticks. Math.max keeps the result at one
     * tick or more.
     */
    public void configureShot(final float projectileDamage, final float speedBlocksPerTick) {
        this.damage = projectileDamage;
        // Lifetime is chosen so the bolt despawns after travelling about MAX_DISTANCE_BLOCKS.
        this.maxLifetimeTicks = Math.max(1, Mth.m_14167_(MAX_DISTANCE_BLOCKS / speedBlocksPerTick));
    }

    @Override
    protected Item m_7881_() {
        return ModItems.AMETHYST_BOLT.get();
    }

    @Override
    public void m_8119_() {
        // m_20242_(true) is applied again on every tick as well as in both constructors.
        this.m_20242_(true);
        // The speed is put back after super's air drag, so the bolt keeps the speed its lifetime
        // was worked out from.
        final Vec3 deltaMovement = this.m_20184_();
        super.m_8119_();
        this.m_20256_(deltaMovement);

        // This client branch only adds a motionless trail particle at the current position.
        // Removal is left to the server branch below.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123771_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }

        // Removal happens only server-side, on the first tick where f_19797_ has reached the
        // lifetime.
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= this.maxLifetimeTicks) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(final EntityHitResult result) {
        super.m_5790_(result);

        if (!this.m_9236_().f_46443_) {
            // The stored damage is applied as is. A shot released at half charge carries 4.0 and
            // deals exactly that.
            result.m_82443_().m_6469_(
                this.m_269291_().m_269390_(this, this.m_19749_()),
                this.damage
            );
            this.impactEffects();
            // The bolt is removed right after its first entity hit, so it does not travel on to
            // another target.
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(final BlockHitResult result) {
        super.m_8060_(result);

        if (!this.m_9236_().f_46443_) {
            this.impactEffects();
            this.m_146870_();
        }
    }

    /**
     * Shared by both hit paths, which only call it when f_46443_ is false. The particles are sent
     * only through a ServerLevel, so 12 of them appear at the impact point.
     */
    private void impactEffects() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                ParticleTypes.f_123771_,
                this.m_20185_(),
                this.m_20186_(),
                this.m_20189_(),
                12,
                0.15D,
                0.15D,
                0.15D,
                0.02D
            );
        }

        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_144052_, SoundSource.PLAYERS, 0.8F, 1.3F);
    }

    /**
     * Forge's NetworkHooks builds the spawn packet for this entity.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
