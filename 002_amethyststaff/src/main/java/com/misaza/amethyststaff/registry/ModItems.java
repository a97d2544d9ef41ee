/*
 * Registers sixteen items in one deferred register under the amethyststaff namespace: four mage
 * armor pieces, three staffs, and nine plain items covering three bolt kinds in small, medium and
 * large sizes. Each registration passes a supplier, so the item objects are built only when the
 * register fires, and the RegistryObject handles resolve only after that. ITEMS has to be attached
 * to the mod event bus for any of these registrations to take effect.
 */
package com.misaza.amethyststaff.registry;

import com.misaza.amethyststaff.item.AmethystStaffItem;
import com.misaza.amethyststaff.item.EmeraldStaffItem;
import com.misaza.amethyststaff.item.FireStaffItem;
import com.misaza.amethyststaff.item.MageArmorItem;
import com.misaza.amethyststaff.item.MageArmorMaterial;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    /**
     * This namespace matches the amethyststaff: prefix used by the armor texture paths.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "amethyststaff");

    /**
     * After the properties, the arguments are protection, mana bonus and regen bonus. Across the
     * four pieces these sum to 19.25 protection, 70 mana and 0.7 regen.
     */
    public static final RegistryObject<Item> MAGE_HAT = ITEMS.register("mage_hat",
            () -> new MageArmorItem(MageArmorMaterial.MAGE, ArmorItem.Type.HELMET, new Item.Properties(),
                    3.250D, 20, 0.2D));
    public static final RegistryObject<Item> MAGE_ROBE = ITEMS.register("mage_robe",
            () -> new MageArmorItem(MageArmorMaterial.MAGE, ArmorItem.Type.CHESTPLATE, new Item.Properties(),
                    6.625D, 30, 0.3D));
    public static final RegistryObject<Item> MAGE_LEGGINGS = ITEMS.register("mage_leggings",
            () -> new MageArmorItem(MageArmorMaterial.MAGE, ArmorItem.Type.LEGGINGS, new Item.Properties(),
                    5.875D, 20, 0.2D));
    /**
     * Boots pass zero for mana and regen, so their tooltip shows only the protection line.
     */
    public static final RegistryObject<Item> MAGE_BOOTS = ITEMS.register("mage_boots",
            () -> new MageArmorItem(MageArmorMaterial.MAGE, ArmorItem.Type.BOOTS, new Item.Properties(),
                    3.500D, 0, 0.0D));

    /**
     * Each staff supplier builds a fresh Properties object, so a setting applied to one staff
     * cannot carry over to another.
     */
    public static final RegistryObject<Item> AMETHYST_STAFF = ITEMS.register("amethyst_staff",
            () -> new AmethystStaffItem(new Item.Properties().m_41503_(250)));
    public static final RegistryObject<Item> EMERALD_STAFF = ITEMS.register("emerald_staff",
            () -> new EmeraldStaffItem(new Item.Properties().m_41503_(250)));
    public static final RegistryObject<Item> FIRE_STAFF = ITEMS.register("fire_staff",
            () -> new FireStaffItem(new Item.Properties().m_41503_(250)));

    /**
     * Bolt entries are bare Item instances with no behaviour of their own, named by kind and then
     * size.
     */
    public static final RegistryObject<Item> AMETHYST_BOLT_SMALL =
            ITEMS.register("amethyst_bolt_small", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> AMETHYST_BOLT_MEDIUM =
            ITEMS.register("amethyst_bolt_medium", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> AMETHYST_BOLT_LARGE =
            ITEMS.register("amethyst_bolt_large", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> HEALING_BOLT_SMALL =
            ITEMS.register("healing_bolt_small", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HEALING_BOLT_MEDIUM =
            ITEMS.register("healing_bolt_medium", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HEALING_BOLT_LARGE =
            ITEMS.register("healing_bolt_large", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> FIRE_BOLT_SMALL =
            ITEMS.register("fire_bolt_small", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_BOLT_MEDIUM =
            ITEMS.register("fire_bolt_medium", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_BOLT_LARGE =
            ITEMS.register("fire_bolt_large", () -> new Item(new Item.Properties()));

    /**
     * The private constructor keeps this class a holder of static registrations only.
     */
    private ModItems() {
    }
}
