package com.misaza.amethyststaff.compat;

import net.minecraft.world.entity.player.Player;

public final class ManaCompat {
  public static final int STAFF_MANA_COST = ArmorRebalanceCompat.STAFF_MANA_COST;

  private ManaCompat() {}

  /**
   * The cost charged is ArmorRebalanceCompat.STAFF_MANA_COST, which this class's STAFF_MANA_COST
   * repeats.
   */
  public static boolean tryConsume(Player player) {
    return ArmorRebalanceCompat.tryConsume(player);
  }
}
