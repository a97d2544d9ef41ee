/*
 * Charges the staff's mana cost through a static tryConsume(Player, int) method on an optional
 * ManaApi class, found by reflection so this code runs whether or not that class is present. A
 * missing class or method, or a failed call, makes tryConsume return false.
 */
package com.misaza.amethyststaff.compat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Player;

public final class ManaBridge {
    public static final int STAFF_MANA_COST = ArmorRebalanceCompat.STAFF_MANA_COST;

    private static Method tryConsumeMethod;
    private static boolean initialized;

    private ManaBridge() {
    }

    public static boolean tryConsume(Player player) {
        if (!initialized) {
            initialize();
        }

        if (tryConsumeMethod == null) {
            return false;
        }

        try {
            return (boolean) tryConsumeMethod.invoke(null, player, STAFF_MANA_COST);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            return false;
        }
    }

    private static void initialize() {
        // Set before the lookup, so a failed lookup is not retried on later calls.
        initialized = true;
        try {
            Class<?> manaApi = Class.forName("com.misaza.armorrebalance.mana.ManaApi");
            tryConsumeMethod = manaApi.getMethod("tryConsume", Player.class, int.class);
        } catch (ClassNotFoundException | NoSuchMethodException exception) {
            tryConsumeMethod = null;
        }
    }
}
