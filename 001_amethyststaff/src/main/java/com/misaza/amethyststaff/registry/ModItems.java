/*
 * Declares the deferred item register for the amethyststaff namespace, holding the staff and the
 * plain bolt item. The bolt entity reports that bolt item as its own.
 */
package com.misaza.amethyststaff.registry;

import com.misaza.amethyststaff.item.AmethystStaffItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "amethyststaff");

    public static final RegistryObject<Item> AMETHYST_STAFF = ITEMS.register(
        "amethyst_staff",
        () -> new AmethystStaffItem(new Item.Properties().m_41503_(250))
    );

    public static final RegistryObject<Item> AMETHYST_BOLT = ITEMS.register(
        "amethyst_bolt",
        () -> new Item(new Item.Properties())
    );

    private ModItems() {
    }
}
