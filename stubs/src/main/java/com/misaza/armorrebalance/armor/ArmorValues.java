// Replaces the companion armor and mana mod (see README): only the members the mod reaches by reflection.
package com.misaza.armorrebalance.armor;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public final class ArmorValues {
    public static final Map<Item, ArmorData> VALUES = new HashMap<>();

    private ArmorValues() {
    }
}
