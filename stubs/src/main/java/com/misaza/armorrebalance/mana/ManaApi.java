// Replaces the companion armor and mana mod (see README): only the members the mod reaches by reflection.
package com.misaza.armorrebalance.mana;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Mana kept per player. The maximum is a base of 100 plus the bonus, and a player starts full.
 */
public final class ManaApi {
    private static final int BASE_MANA = 100;
    private static final Map<Player, Mana> MANA = new WeakHashMap<>();

    private ManaApi() {
    }

    private static Mana of(Player player) {
        return MANA.computeIfAbsent(player, p -> new Mana());
    }

    public static boolean tryConsume(Player player, int cost) {
        Mana mana = of(player);
        if (mana.current < cost) {
            return false;
        }
        mana.current -= cost;
        return true;
    }

    public static int getBonusMana(Player player) {
        return of(player).bonus;
    }

    public static void setBonusMana(Player player, int bonus) {
        Mana mana = of(player);
        mana.bonus = bonus;
        mana.current = Math.min(mana.current, mana.maximum());
    }

    public static void addMana(Player player, int amount) {
        Mana mana = of(player);
        mana.current = Math.min(mana.current + amount, mana.maximum());
    }

    private static final class Mana {
        private int current = BASE_MANA;
        private int bonus;

        private int maximum() {
            return BASE_MANA + bonus;
        }
    }
}
