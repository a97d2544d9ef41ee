package com.misaza.amethyststaff.compat;

import net.minecraft.world.entity.player.Player;

public final class ManaCompat {
  public static final int STAFF_MANA_COST = 20;

  private ManaCompat() {}

  /**
   * The cost charged is ArmorRebalanceCompat.STAFF_MANA_COST. Changing this class's constant has
   * no effect.
   */
  public static boolean tryConsume(Player player) {
    return ArmorRebalanceCompat.tryConsume(player);
  }
}
