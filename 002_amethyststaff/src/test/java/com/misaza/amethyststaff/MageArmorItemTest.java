/*
 * Checks the client-facing side of the mage armor items. It tests the tooltip lines that m_7373_
 * appends after an existing line. For the hat's client extension, it tests the model class, the
 * parts that are drawn and a texture resource found on the class path for each of the four armor
 * slots. It also checks that, for any other slot, the model passed in is returned as is.
 */
package com.misaza.amethyststaff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.misaza.amethyststaff.client.model.MageBodyModel;
import com.misaza.amethyststaff.client.model.MageBootsModel;
import com.misaza.amethyststaff.client.model.MageHatModel;
import com.misaza.amethyststaff.client.model.MageLegsModel;
import com.misaza.amethyststaff.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MageArmorItemTest {
    @BeforeAll
    static void load() {
        Host.load();
    }

    @Test
    void tooltipShowsProtectionAndOnlyTheBonusesAboveZero() {
        // The robe shows its protection and both bonuses. The boots have no bonus above zero, so
        // only their protection line follows the existing one.
        assertEquals(List.of("Default line", "Protection: 6.625", "Max mana: +30", "Mana regen: +0.3/s"),
                tooltip(ModItems.MAGE_ROBE.get()));
        assertEquals(List.of("Default line", "Protection: 3.5"), tooltip(ModItems.MAGE_BOOTS.get()));
    }

    private static List<String> tooltip(Item item) {
        // The list starts with one line to show that the item appends lines rather than replacing
        // them.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_("Default line")));
        // The level argument is null, so the tooltip must be built without one.
        item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.f_256752_);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void eachSlotGetsItsModelAndAShippedTexture() {
        Item hat = ModItems.MAGE_HAT.get();
        ItemStack stack = new ItemStack(hat);
        IClientItemExtensions[] extensions = new IClientItemExtensions[1];
        // initializeClient hands the extension to a consumer, and the one-slot array lets the
        // lambda keep it.
        hat.initializeClient(extension -> extensions[0] = extension);
        // One item's extension serves all four slots and picks the model by slot, so querying the
        // hat is enough.
        Map<EquipmentSlot, Class<?>> models = Map.of(EquipmentSlot.HEAD, MageHatModel.class,
                EquipmentSlot.CHEST, MageBodyModel.class, EquipmentSlot.LEGS, MageLegsModel.class,
                EquipmentSlot.FEET, MageBootsModel.class);
        // The chest model draws the body and both arms, while the legs and feet models both draw
        // only the two legs.
        Map<EquipmentSlot, List<String>> drawn = Map.of(EquipmentSlot.HEAD, List.of("head"),
                EquipmentSlot.CHEST, List.of("body", "right_arm", "left_arm"),
                EquipmentSlot.LEGS, List.of("right_leg", "left_leg"),
                EquipmentSlot.FEET, List.of("right_leg", "left_leg"));
        HumanoidModel<?> given = null;
        for (EquipmentSlot slot : models.keySet()) {
            HumanoidModel<?> model = extensions[0].getHumanoidArmorModel(null, stack, slot, null);
            assertInstanceOf(models.get(slot), model, slot.name());
            assertEquals(drawn.get(slot), drawnParts(model), slot.name());
            // A texture written as namespace:path is looked up as assets/namespace/path on the
            // test's class path.
            String texture = hat.getArmorTexture(stack, null, slot, null);
            assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.replace(':', '/')), texture);
            // given keeps the last model built, so that the MAINHAND call can check that a model
            // passed in comes back unchanged.
            given = model;
        }
        assertSame(given, extensions[0].getHumanoidArmorModel(null, stack, EquipmentSlot.MAINHAND, given));
    }

    private static List<String> drawnParts(HumanoidModel<?> model) {
        List<String> names = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");
        List<ModelPart> parts = List.of(model.f_102808_, model.f_102809_, model.f_102810_, model.f_102811_,
                model.f_102812_, model.f_102813_, model.f_102814_);
        // Walks the seven names in a fixed order and keeps each name whose part's m_171326_
        // returns false.
        return Stream.iterate(0, i -> i + 1).limit(names.size())
                .filter(i -> !parts.get(i).m_171326_()).map(names::get).toList();
    }
}
