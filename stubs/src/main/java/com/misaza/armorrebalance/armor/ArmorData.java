// Replaces the companion armor and mana mod (see README): only the members the mod reaches by reflection.
package com.misaza.armorrebalance.armor;

/**
 * Thirteen values per armor item, the first of which is its protection.
 */
public final class ArmorData {
    private final double[] values;

    public ArmorData(double protection, double v1, double v2, double v3, double v4, double v5, double v6,
                     double v7, double v8, double v9, double v10, double v11, double v12) {
        this.values = new double[] {protection, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12};
    }

    public double protection() {
        return values[0];
    }
}
