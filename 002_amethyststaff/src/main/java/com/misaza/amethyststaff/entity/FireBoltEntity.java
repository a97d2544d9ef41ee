/*
 * Projectile that keeps one velocity for its whole flight, passes a configured number of seconds
 * to m_20254_ on any entity it hits, sets a fire block next to a block it hits, and calls
 * m_146870_ once its lifetime ends. FireStaffItem creates it with the shooter constructor and
 * calls configureShot before aiming and adding it, so fireSeconds and maxLifetimeTicks are set
 * before the first tick. Both hit handlers act only when f_46443_ is false and then share
 * impactEffects for particles and sound before removal.
 */
package com.misaza.amethyststaff.entity;

import com.misaza.amethyststaff.registry.ModItems;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public final class FireBoltEntity extends ThrowableItemProjectile
{
	/**
	 * Range cap in blocks; configureShot divides it by the speed to get the lifetime in ticks.
	 */
	private static final float MAX_DISTANCE_BLOCKS = 100f;

	/**
	 * Default used when configureShot is never called; FireStaffItem replaces it with 4, 6 or 8
	 * depending on charge.
	 */
	private int fireSeconds = 8;
	/**
	 * The default of 200 equals 100 / 0.5, which is what configureShot yields at the staffs'
	 * speed. A bolt built without configureShot therefore lives as long as a staff shot.
	 */
	private int maxLifetimeTicks = 200;

	public FireBoltEntity(EntityType<? extends FireBoltEntity> type, Level level)
	{
		super(type, level);
		this.m_20242_(true);
	}

	public FireBoltEntity(EntityType<? extends FireBoltEntity> type, LivingEntity shooter, Level level)
	{
		super(type, shooter, level);
		this.m_20242_(true);
	}

	/**
	 * For speedBlocksPerTick 0.5, 100 / 0.5 = 200 ticks. Math.max keeps the lifetime at least 1
	 * tick, and the speed should be positive for the division to mean a distance. The same speed
	 * must also be used to launch the bolt, or the range no longer comes out near 100 blocks.
	 */
	public void configureShot(int fireSeconds, float speedBlocksPerTick, ItemStack renderedItem)
	{
		this.fireSeconds = fireSeconds;
		// Lifetime is the number of ticks needed to cover the maximum distance at the given speed.
		this.maxLifetimeTicks = Math.max(1, Mth.m_14167_(MAX_DISTANCE_BLOCKS / speedBlocksPerTick));
		this.m_37446_(renderedItem);
	}

	@Override
	protected Item m_7881_()
	{
		// Fallback item returned by m_7881_; configureShot passes the tier-specific item to
		// m_37446_ instead.
		return ModItems.FIRE_BOLT_MEDIUM.get();
	}

	@Override
	public void m_8119_()
	{
		// m_20242_(true) is applied again on every tick, not only in the constructors.
		this.m_20242_(true);
		// The speed is put back after super's air drag, so the bolt keeps the speed its lifetime
		// was worked out from.
		Vec3 deltaMovement = this.m_20184_();
		super.m_8119_();
		this.m_20256_(deltaMovement);

		// When f_46443_ is true, two particle types are added each tick at the bolt's current
		// position with zero velocity, leaving a trail.
		if(this.m_9236_().f_46443_)
		{
			this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
			this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
		}

		// The lifetime check runs only when f_46443_ is false. At speed 0.5 the bolt is removed at
		// tick 200 unless a hit removes it first.
		if(!this.m_9236_().f_46443_ && this.f_19797_ >= this.maxLifetimeTicks)
			this.m_146870_();
	}

	@Override
	protected void m_5790_(EntityHitResult result)
	{
		// super runs first. Then the entity from m_82443_ gets fireSeconds through m_20254_,
		// effects play, and the bolt is removed, so one bolt affects at most one entity.
		super.m_5790_(result);
		if(!this.m_9236_().f_46443_)
		{
			result.m_82443_().m_20254_(this.fireSeconds);
			this.impactEffects();
			this.m_146870_();
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result)
	{
		super.m_8060_(result);
		if(!this.m_9236_().f_46443_)
		{
			// The target position comes from the hit block and the hit face. Fire from
			// BaseFireBlock.m_49245_ is set only if m_46859_ accepts that position, but effects
			// and removal happen either way.
			BlockPos firePos = result.m_82425_().m_121945_(result.m_82434_());
			if(this.m_9236_().m_46859_(firePos))
				this.m_9236_().m_46597_(firePos, BaseFireBlock.m_49245_(this.m_9236_(), firePos));

			this.impactEffects();
			this.m_146870_();
		}
	}

	private void impactEffects()
	{
		// Particles are sent only through a ServerLevel: 20 and 6 of them with the given spreads
		// and speeds. Both callers run only when f_46443_ is false, so this branch is taken for
		// each current call.
		if(this.m_9236_() instanceof ServerLevel serverLevel)
		{
			serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 20, 0.25D, 0.25D, 0.25D, 0.04D);
			serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6, 0.18D, 0.18D, 0.18D, 0.02D);
		}
		// The sound is played with a null first argument at the bolt's position.
		this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 0.9F, 1.0F);
	}

	@SuppressWarnings("removal")
	@Override
	public Packet<ClientGamePacketListener> m_5654_()
	{
		// The spawn packet comes from Forge's NetworkHooks.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
