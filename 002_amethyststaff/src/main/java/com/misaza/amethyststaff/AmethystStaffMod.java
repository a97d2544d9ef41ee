package com.misaza.amethyststaff;

import com.misaza.amethyststaff.registry.ModEntities;
import com.misaza.amethyststaff.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start, constructed by the host. The event subscriber classes are found by their
 * annotations.
 */
@Mod("amethyststaff")
public final class AmethystStaffMod {
    public AmethystStaffMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
    }
}
