/*
 * Runs the mod outside a game. It loads the mod and prints the registered item and entity type
 * keys. It then equips a player with the hat, robe, leggings and amethyst staff and fires one
 * full-charge shot at a target 3 blocks along +z. Finally it prints the target's m_21223_ before
 * and after, the staff's m_41773_ and the bonus mana.
 */
package com.misaza.amethyststaff.example;

import com.misaza.amethyststaff.AmethystStaffMod;
import com.misaza.amethyststaff.item.AmethystStaffItem;
import com.misaza.amethyststaff.registry.ModItems;
import com.misaza.armorrebalance.mana.ManaApi;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does the host's part: loads the mod through the stand-in's loader, lists what it registered,
 * then casts one fully charged amethyst bolt at a target three blocks ahead.
 */
public final class Example {
    public static void main(String[] args) {
        FMLJavaModLoadingContext.load(AmethystStaffMod.class);
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.getKeys());

        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        // Slots 3, 2 and 1 take the hat, robe and leggings, and slot 0 is left empty.
        player.m_150109_().f_35975_.set(3, new ItemStack(ModItems.MAGE_HAT.get()));
        player.m_150109_().f_35975_.set(2, new ItemStack(ModItems.MAGE_ROBE.get()));
        player.m_150109_().f_35975_.set(1, new ItemStack(ModItems.MAGE_LEGGINGS.get()));
        ItemStack staff = new ItemStack(ModItems.AMETHYST_STAFF.get());
        player.m_21008_(InteractionHand.MAIN_HAND, staff);
        // The player must be added to the level so that level ticks reach it.
        level.m_7967_(player);

        // A player faces south (+z) in the stand-in.
        LivingEntity target = EntityType.Builder.<LivingEntity>m_20704_(LivingEntity::new, MobCategory.MISC)
                .m_20712_("target").m_20615_(level);
        target.m_6034_(0.0D, 0.0D, 3.0D);
        level.m_7967_(target);
        float healthBefore = target.m_21223_();

        // m_7203_ starts the use, the loop ticks FULL_CHARGE_TICKS times, and m_21253_ then
        // releases the charge.
        staff.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < AmethystStaffItem.FULL_CHARGE_TICKS; tick++) {
            level.tick();
        }
        player.m_21253_();
        // Ticks until no entity other than the player and target is still live, meaning the bolt
        // has hit or expired. If no bolt was fired, the loop ends at once.
        while (level.entities().stream().anyMatch(entity -> entity != player && entity != target && !entity.m_213877_())) {
            level.tick();
        }

        System.out.println("Target health: " + healthBefore + " -> " + target.m_21223_());
        System.out.println("Staff damage: " + staff.m_41773_());
        // The bonus mana shown is what the worn pieces added while the level ticked.
        System.out.println("Bonus mana: " + ManaApi.getBonusMana(player));
    }
}
