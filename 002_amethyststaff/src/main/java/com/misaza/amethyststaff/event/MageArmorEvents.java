/*
 * Forge event handlers that turn worn mage armor into bonus mana and mana regeneration through
 * ArmorRebalanceCompat. On every 20th tick, in the END phase and only when f_46443_ is false, the
 * player handler weighs the equipped pieces and sets this code's share of bonus mana to ten per
 * point. It then adds regenerated mana. Two persistent-data keys carry state between runs: the
 * bonus last applied here, so it can be replaced without touching bonuses from elsewhere, and a
 * fractional regen carry. onClone copies both keys to the new player entity.
 */
package com.misaza.amethyststaff.event;

import com.misaza.amethyststaff.compat.ArmorRebalanceCompat;
import com.misaza.amethyststaff.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amethyststaff", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MageArmorEvents
{
	/**
	 * Holds how much of the total bonus mana this class added last time, so that exact amount can
	 * be taken back out.
	 */
	private static final String APPLIED_MANA_BONUS_KEY = "MagicStaffsMageAppliedManaBonus";
	/**
	 * Holds the fraction of a mana point not yet granted.
	 */
	private static final String REGEN_ACCUMULATOR_KEY = "MagicStaffsMageRegenAccumulator";

	private MageArmorEvents()
	{
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		Player player = event.player;
		// Runs once per second on the server side only.
		if(event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_ || player.f_19797_ % 20 != 0)
			return;

		ArmorRebalanceCompat.ensureMageArmorValues();
		int lapisCount = countEquippedLapis(player);
		// A full set counts 2 + 3 + 2 = 7, giving 70 bonus mana and 0.7 mana per run.
		updateMaximumMana(player, lapisCount * 10);
		applyRegeneration(player, lapisCount);
	}

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		ArmorRebalanceCompat.ensureMageArmorValues();
	}

	@SubscribeEvent
	public static void onClone(PlayerEvent.Clone event)
	{
		// Both keys are copied so updateMaximumMana on the new entity still knows the share it
		// must subtract, and partial regen is not lost.
		CompoundTag oldData = event.getOriginal().getPersistentData();
		CompoundTag newData = event.getEntity().getPersistentData();
		newData.m_128405_(APPLIED_MANA_BONUS_KEY, oldData.m_128451_(APPLIED_MANA_BONUS_KEY));
		newData.m_128347_(REGEN_ACCUMULATOR_KEY, oldData.m_128459_(REGEN_ACCUMULATOR_KEY));
	}

	/**
	 * Indices 3, 2 and 1 of f_35975_ are checked against hat, robe and leggings with weights 2, 3
	 * and 2. Index 0 is never checked, so the result ranges from 0 to 7.
	 */
	private static int countEquippedLapis(Player player)
	{
		int count = 0;
		if(player.m_150109_().f_35975_.get(3).m_150930_(ModItems.MAGE_HAT.get()))
			count += 2;
		if(player.m_150109_().f_35975_.get(2).m_150930_(ModItems.MAGE_ROBE.get()))
			count += 3;
		if(player.m_150109_().f_35975_.get(1).m_150930_(ModItems.MAGE_LEGGINGS.get()))
			count += 2;
		return count;
	}

	/**
	 * Example: total 90 with a previous share of 70 gives 20 from elsewhere. Taking off the robe
	 * leaves 4 points, so the desired share is 40 and the new total is 20 + 40 = 60. Clamping at 0
	 * keeps a shrunken total from going negative.
	 */
	private static void updateMaximumMana(Player player, int desiredContribution)
	{
		CompoundTag data = player.getPersistentData();
		int previousContribution = data.m_128451_(APPLIED_MANA_BONUS_KEY);
		int currentTotal = ArmorRebalanceCompat.getBonusMana(player);
		int otherBonuses = Math.max(0, currentTotal - previousContribution);
		int newTotal = otherBonuses + Math.max(0, desiredContribution);

		// setBonusMana is called only when the total actually changes, so unchanged armor causes
		// no writes.
		if(currentTotal != newTotal)
			ArmorRebalanceCompat.setBonusMana(player, newTotal);

		// The share is recorded even when no write happened, so the next run subtracts the right
		// amount.
		data.m_128405_(APPLIED_MANA_BONUS_KEY, Math.max(0, desiredContribution));
	}

	private static void applyRegeneration(Player player, int lapisCount)
	{
		CompoundTag data = player.getPersistentData();
		// With no mage pieces the carry is cleared, so leftover fractions do not pay out later.
		if(lapisCount <= 0)
		{
			data.m_128347_(REGEN_ACCUMULATOR_KEY, 0.0D);
			return;
		}

		// Fractional mana is accumulated and only whole points are granted.
		double accumulator = data.m_128459_(REGEN_ACCUMULATOR_KEY);
		accumulator += lapisCount * 0.1D;
		// Summing 0.1 ten times gives 0.9999999999999999 in doubles. The 1e-6 margin makes that
		// floor to 1, so one point counts grants every tenth run.
		int wholeMana = (int)Math.floor(accumulator + 1.0E-6D);
		if(wholeMana > 0)
		{
			ArmorRebalanceCompat.addMana(player, wholeMana);
			accumulator -= wholeMana;
		}
		// Subtracting a whole point from a sum just under it leaves a tiny negative value; the
		// clamp resets it to 0.
		data.m_128347_(REGEN_ACCUMULATOR_KEY, Math.max(0.0D, accumulator));
	}
}
