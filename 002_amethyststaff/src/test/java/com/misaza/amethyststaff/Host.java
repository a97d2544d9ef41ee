package com.misaza.amethyststaff;

import com.misaza.amethyststaff.registry.ModItems;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

/**
 * Does the host's part for the tests: the mod loaded through the stand-in's loader, and players,
 * targets and charges in a level that ticks.
 */
final class Host {
    static final List<RegistryObject<Item>> STAVES =
            List.of(ModItems.AMETHYST_STAFF, ModItems.EMERALD_STAFF, ModItems.FIRE_STAFF);
    static final EntityType<LivingEntity> TARGET =
            EntityType.Builder.<LivingEntity>m_20704_(LivingEntity::new, MobCategory.MISC).m_20712_("target");

    private Host() {
    }

    /** Loads the mod as the host does; a second call finds it loaded. */
    static void load() {
        FMLJavaModLoadingContext.load(AmethystStaffMod.class);
    }

    /** The test's class path, for a class loader of a test's own. */
    static List<URL> classPath() throws MalformedURLException {
        List<URL> path = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            path.add(new File(entry).toURI().toURL());
        }
        return path;
    }

    /** A player at the origin, facing south (+z), holding the item. */
    static Player player(Level level, Item held) {
        Player player = new Player(level);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
        level.m_7967_(player);
        return player;
    }

    /** Puts the pieces on from the head down: slot 3, then 2, 1 and 0. */
    static void wear(Player player, Item... pieces) {
        for (int piece = 0; piece < pieces.length; piece++) {
            player.m_150109_().f_35975_.set(3 - piece, new ItemStack(pieces[piece]));
        }
    }

    static LivingEntity target(Level level, double z, float health) {
        LivingEntity target = TARGET.m_20615_(level);
        target.m_6034_(0.0D, 0.0D, z);
        target.m_21153_(health);
        level.m_7967_(target);
        return target;
    }

    /** Uses the held item, ticks the level while it charges, then releases it. */
    static void charge(Player player, int ticks) {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        held.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        tick(player.m_9236_(), ticks);
        player.m_21253_();
    }

    static void tick(Level level, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
        }
    }

    static <T extends Entity> List<T> live(Level level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> !entity.m_213877_()).toList();
    }
}
