/*
 * Charged staff that fires a HealingBoltEntity with a healing amount that grows with how long use
 * was held. Using the item only starts the charge, and m_5551_ fires on release, measuring 72000
 * minus the ticks left. Releases under 20 ticks do nothing. Otherwise a tier is chosen and, when
 * f_46443_ is false, ManaCompat.tryConsume must succeed before the bolt is built, configured,
 * aimed and added, the stack receives m_41622_ and a sound plays.
 */
package com.misaza.amethyststaff.item;

import com.misaza.amethyststaff.compat.ManaCompat;
import com.misaza.amethyststaff.entity.HealingBoltEntity;
import com.misaza.amethyststaff.registry.ModEntities;
import com.misaza.amethyststaff.registry.ModItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public final class EmeraldStaffItem extends Item
{
	/**
	 * Tier thresholds in ticks: 20 to 29 small, 30 to 39 medium, 40 and over large; anything below
	 * 20 fires nothing.
	 */
	public static final int MIN_CHARGE_TICKS = 20;
	public static final int MEDIUM_CHARGE_TICKS = 30;
	public static final int FULL_CHARGE_TICKS = 40;

	/**
	 * One constant feeds both configureShot and m_37251_, keeping the configured speed equal to
	 * the launch speed.
	 */
	public static final float PROJECTILE_SPEED_BLOCKS_PER_TICK = 0.5f;

	public EmeraldStaffItem(Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		ItemStack stack = player.m_21120_(hand);
		// Starts the charge only; mana is handled at release.
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public int m_8105_(ItemStack stack)
	{
		// Use duration in ticks, the base for the elapsed-time sum in m_5551_.
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack)
	{
		return UseAnim.BOW;
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft)
	{
		// Example: released with timeLeft 71958, so 72000 - 71958 = 42 ticks, the large tier with
		// 6 healing.
		int usedTicks = this.m_8105_(stack) - timeLeft;
		// A short charge or a non-player user leaves without any cost.
		if(usedTicks < MIN_CHARGE_TICKS || !(entity instanceof Player player))
			return;

		ShotData shot = getShotData(usedTicks);

		if(!level.f_46443_)
		{
			// A failed mana check ends the release with no bolt, no m_41622_ call and no sound.
			if(!ManaCompat.tryConsume(player))
				return;

			HealingBoltEntity bolt = new HealingBoltEntity(ModEntities.HEALING_BOLT.get(), player, level);
			bolt.m_6034_(player.m_20185_(), player.m_20188_() - 0.1D, player.m_20189_());
			// Configured before aiming and adding to the level, so the bolt carries the tier's
			// healing and item from its first tick.
			bolt.configureShot(shot.healing, PROJECTILE_SPEED_BLOCKS_PER_TICK, new ItemStack(shot.projectileItem));
			bolt.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, PROJECTILE_SPEED_BLOCKS_PER_TICK, 0.0f);
			level.m_7967_(bolt);

			stack.m_41622_(1, player, broken -> broken.m_21190_(player.m_7655_()));
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, shot.volume, shot.pitch);
		}
	}

	private static ShotData getShotData(int usedTicks)
	{
		// Tiers from the top down: 40 or more ticks give 6 healing, 30 to 39 give 4, lower give 2.
		// Pitch rises 1.1, 1.25, 1.4 with charge.
		if(usedTicks >= FULL_CHARGE_TICKS)
			return new ShotData(6.0f, ModItems.HEALING_BOLT_LARGE.get(), 1.0f, 1.4f);
		if(usedTicks >= MEDIUM_CHARGE_TICKS)
			return new ShotData(4.0f, ModItems.HEALING_BOLT_MEDIUM.get(), 0.85f, 1.25f);
		return new ShotData(2.0f, ModItems.HEALING_BOLT_SMALL.get(), 0.7f, 1.1f);
	}

	/**
	 * Immutable per-tier values used only inside m_5551_.
	 */
	private static final class ShotData
	{
		private final float healing;
		private final Item projectileItem;
		private final float volume;
		private final float pitch;

		private ShotData(float healing, Item projectileItem, float volume, float pitch)
		{
			this.healing = healing;
			this.projectileItem = projectileItem;
			this.volume = volume;
			this.pitch = pitch;
		}
	}
}
