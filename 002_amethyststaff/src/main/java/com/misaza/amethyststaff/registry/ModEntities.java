/*
 * Registers three entity types in a Forge deferred register under the amethyststaff namespace,
 * each in the MISC category. Each type is built lazily by its supplier when Forge fires
 * registration, so the RegistryObject fields hold no value before then.
 */
package com.misaza.amethyststaff.registry;

import com.misaza.amethyststaff.entity.AmethystBoltEntity;
import com.misaza.amethyststaff.entity.FireBoltEntity;
import com.misaza.amethyststaff.entity.HealingBoltEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {

    /**
     * Entries only queue here until ENTITIES is registered on the mod event bus; without that step
     * none of the types is created and reading any RegistryObject fails.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "amethyststaff");

    /**
     * All three builders share identical settings and differ only in constructor and id; the
     * string given to m_20712_ matches each registry name.
     */
    public static final RegistryObject<EntityType<AmethystBoltEntity>> AMETHYST_BOLT =
            ENTITIES.register("amethyst_bolt", () -> EntityType.Builder
                    .<AmethystBoltEntity>m_20704_(AmethystBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("amethyst_bolt"));

    public static final RegistryObject<EntityType<HealingBoltEntity>> HEALING_BOLT =
            ENTITIES.register("healing_bolt", () -> EntityType.Builder
                    .<HealingBoltEntity>m_20704_(HealingBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("healing_bolt"));

    public static final RegistryObject<EntityType<FireBoltEntity>> FIRE_BOLT =
            ENTITIES.register("fire_bolt", () -> EntityType.Builder
                    .<FireBoltEntity>m_20704_(FireBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("fire_bolt"));

    /**
     * The private constructor keeps this class a static-only holder.
     */
    private ModEntities() {
    }
}
