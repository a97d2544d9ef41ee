/*
 * Loads the mod, then uses reflection to check that each public RegistryObject field of ModItems
 * and ModEntities resolves to the same object as the registry entry named after that field. It
 * also checks that there are 16 such items and 3 entity types, and that the renderer provider for
 * each bolt type builds a ThrownItemRenderer.
 */
package com.misaza.amethyststaff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.misaza.amethyststaff.registry.ModEntities;
import com.misaza.amethyststaff.registry.ModItems;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class AmethystStaffModTest {
    @Test
    void loadingRegistersEveryItemEntityTypeAndBoltRenderer() throws Exception {
        Host.load();
        assertRegistered(ModItems.class, ForgeRegistries.ITEMS, 16);
        assertRegistered(ModEntities.class, ForgeRegistries.ENTITY_TYPES, 3);
        // The renderer check needs ClientModEvents to have registered ThrownItemRenderer::new for
        // every bolt type.
        for (RegistryObject<?> bolt : List.of(ModEntities.AMETHYST_BOLT, ModEntities.HEALING_BOLT, ModEntities.FIRE_BOLT)) {
            assertInstanceOf(ThrownItemRenderer.class,
                    EntityRenderers.PROVIDERS.get(bolt.get()).create(new EntityRendererProvider.Context()));
        }
    }

    private static void assertRegistered(Class<?> holder, IForgeRegistry<?> registry, int count) throws Exception {
        int found = 0;
        for (Field field : holder.getFields()) {
            // Fields that hold anything other than a RegistryObject are skipped and not counted.
            if (field.get(null) instanceof RegistryObject<?> object) {
                found++;
                // The registry path comes from the field name, so AMETHYST_BOLT is looked up as
                // amethyststaff:amethyst_bolt. Renaming a field without renaming its registry
                // entry fails here.
                String name = field.getName().toLowerCase(Locale.ROOT);
                assertSame(object.get(), registry.getValue(new ResourceLocation("amethyststaff", name)), name);
            }
        }
        // The count catches a field that was added or removed without updating the expected
        // number.
        assertEquals(count, found);
    }
}
