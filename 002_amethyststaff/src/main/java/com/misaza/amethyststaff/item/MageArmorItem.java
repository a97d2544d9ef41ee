/*
 * Defines an armor piece that carries three extra numbers: a protection value, a mana bonus and a
 * mana regeneration bonus. It lists them in its tooltip, and on the client it supplies its own 3D
 * model and texture for each slot. The four models are built lazily on first use and then shared
 * by every instance, so each slot has exactly one model object. The model lookup and the texture
 * lookup both switch on the equipment slot: HEAD, CHEST, LEGS and FEET each get their own
 * resource, and any other slot falls through to a default branch.
 */
package com.misaza.amethyststaff.item;

import com.misaza.amethyststaff.client.model.MageBodyModel;
import com.misaza.amethyststaff.client.model.MageBootsModel;
import com.misaza.amethyststaff.client.model.MageHatModel;
import com.misaza.amethyststaff.client.model.MageLegsModel;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.util.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MageArmorItem extends ArmorItem {
    /**
     * The supplier runs only on the first get() from the model lookup below, so loading this class
     * runs no client code.
     */
    private static final Lazy<HumanoidModel<LivingEntity>> HAT_MODEL = Lazy.of(() ->
            new MageHatModel<>(Minecraft.m_91087_().m_167973_().m_171103_(MageHatModel.LAYER_LOCATION)));
    private static final Lazy<HumanoidModel<LivingEntity>> BODY_MODEL = Lazy.of(() ->
            new MageBodyModel<>(Minecraft.m_91087_().m_167973_().m_171103_(MageBodyModel.LAYER_LOCATION)));
    private static final Lazy<HumanoidModel<LivingEntity>> LEGS_MODEL = Lazy.of(() ->
            new MageLegsModel<>(Minecraft.m_91087_().m_167973_().m_171103_(MageLegsModel.LAYER_LOCATION)));
    private static final Lazy<HumanoidModel<LivingEntity>> BOOTS_MODEL = Lazy.of(() ->
            new MageBootsModel<>(Minecraft.m_91087_().m_167973_().m_171103_(MageBootsModel.LAYER_LOCATION)));

    /**
     * In this class these three values are read only by the tooltip method, not by any defence or
     * mana calculation.
     */
    private final double customProtection;
    private final int manaBonus;
    private final double manaRegenBonus;

    public MageArmorItem(ArmorMaterial material, Type type, Properties properties,
                         double customProtection, int manaBonus, double manaRegenBonus) {
        super(material, type, properties);
        this.customProtection = customProtection;
        this.manaBonus = manaBonus;
        this.manaRegenBonus = manaRegenBonus;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Any slot outside the four armor slots gets back the model passed in as original.
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot armorSlot, HumanoidModel<?> original) {
                return switch (armorSlot) {
                    case HEAD -> HAT_MODEL.get();
                    case CHEST -> BODY_MODEL.get();
                    case LEGS -> LEGS_MODEL.get();
                    case FEET -> BOOTS_MODEL.get();
                    default -> original;
                };
            }
        });
    }

    /**
     * The path depends only on the slot; the stack, entity and layer type are ignored, and any
     * other slot yields null.
     */
    @Override
    public @Nullable String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return switch (slot) {
            case HEAD -> "amethyststaff:textures/models/armor/mage_hat.png";
            case CHEST -> "amethyststaff:textures/models/armor/mage_body.png";
            case LEGS -> "amethyststaff:textures/models/armor/mage_legs.png";
            case FEET -> "amethyststaff:textures/models/armor/mage_boots.png";
            default -> null;
        };
    }

    /**
     * The parent's lines come first. The protection line is always added, and the mana and regen
     * lines only when their value is above zero.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // formatNumber trims the value, so 3.250 shows as 3.25 and 6.0 shows as 6.
        tooltip.add(Component.m_237110_("tooltip.amethyststaff.mage_protection", formatNumber(this.customProtection))
                .m_130940_(ChatFormatting.GRAY));
        if (this.manaBonus > 0) {
            tooltip.add(Component.m_237110_("tooltip.amethyststaff.mage_mana", this.manaBonus)
                    .m_130940_(ChatFormatting.BLUE));
        }
        if (this.manaRegenBonus > 0.0D) {
            tooltip.add(Component.m_237110_("tooltip.amethyststaff.mage_regen", formatNumber(this.manaRegenBonus))
                    .m_130940_(ChatFormatting.AQUA));
        }
    }

    // Whole numbers print without decimals; others keep up to three digits with trailing zeros dropped.
    private static String formatNumber(double value) {
        // The tolerance treats near-integers as whole, so 4.9999999 prints as 5.
        if (Math.abs(value - Math.rint(value)) < 1.0E-6D) {
            return Integer.toString((int) Math.rint(value));
        }
        // Locale.ROOT keeps the decimal separator a dot so the regexes match. For example, 0.2
        // becomes "0.200", then "0.2", and 2.0002 becomes "2.000", then "2.", then "2".
        return String.format(Locale.ROOT, "%.3f", value).replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
