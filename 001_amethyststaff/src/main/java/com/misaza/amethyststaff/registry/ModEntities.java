/*
 * Holds the deferred entity-type register for the amethyststaff namespace and the bolt's type
 * entry. AmethystStaffItem reads that entry when it spawns bolts.
 */
package com.misaza.amethyststaff.registry;

import com.misaza.amethyststaff.entity.AmethystBoltEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "amethyststaff");

    public static final RegistryObject<EntityType<AmethystBoltEntity>> AMETHYST_BOLT = ENTITIES.register(
        "amethyst_bolt",
        () -> EntityType.Builder
            .<AmethystBoltEntity>m_20704_(AmethystBoltEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F)
            .m_20702_(8)
            .m_20717_(1)
            .m_20712_("amethyst_bolt")
    );

    private ModEntities() {
    }
}
