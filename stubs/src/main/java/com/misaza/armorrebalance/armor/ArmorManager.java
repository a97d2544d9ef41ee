// Replaces the companion armor and mana mod (see README): only the members the mod reaches by reflection.
package com.misaza.armorrebalance.armor;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Caches each player's protection total, summed from VALUES over the worn armor, until clear().
 */
public final class ArmorManager {
    private static final Map<Player, Double> PROTECTION = new WeakHashMap<>();

    private ArmorManager() {
    }

    public static double getProtection(Player player) {
        return PROTECTION.computeIfAbsent(player, p -> p.m_150109_().f_35975_.stream()
                .map(stack -> ArmorValues.VALUES.get(stack.m_41720_()))
                .filter(Objects::nonNull)
                .mapToDouble(ArmorData::protection)
                .sum());
    }

    public static void clear() {
        PROTECTION.clear();
    }
}
