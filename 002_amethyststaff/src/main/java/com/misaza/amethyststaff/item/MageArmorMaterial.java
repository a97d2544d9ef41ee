/*
 * Supplies the values of the single MAGE material. Durability and defense are both looked up by
 * the armor type's ordinal, so each array must hold exactly four entries in that order.
 */
package com.misaza.amethyststaff.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The mage armor's material. Per-type arrays follow ArmorItem.Type's order: helmet, chestplate,
 * leggings, boots.
 */
public enum MageArmorMaterial implements ArmorMaterial {
    MAGE;

    /**
     * Per-type base values, each scaled by DURABILITY_MULTIPLIER.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};
    private static final int DURABILITY_MULTIPLIER = 15;
    /**
     * The whole parts of the protection values in ModItems: 3.25, 6.625, 5.875 and 3.5.
     */
    private static final int[] DEFENSE = {3, 6, 5, 3};

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For example, the chestplate (ordinal 1) gets 16 * 15 = 240 and the boots (ordinal 3) get
        // 13 * 15 = 195.
        return BASE_DURABILITY[type.ordinal()] * DURABILITY_MULTIPLIER;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // For example, the leggings (ordinal 2) get 5, which is the whole part of 5.875.
        return DEFENSE[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return 15;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42534_);
    }

    @Override
    public String m_6082_() {
        return "amethyststaff:mage";
    }

    @Override
    public float m_6651_() {
        return 0.0f;
    }

    @Override
    public float m_6649_() {
        return 0.0f;
    }
}
