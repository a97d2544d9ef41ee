/*
 * Tests how the mage armor works with the companion mana and armor classes. Worn pieces add their
 * share of bonus mana and regenerate mana over time, and the applied bonus and the fractional
 * remainder carry into a cloned player. Companion classes of a different shape are passed over,
 * and a login puts the mage protection values into the companion's table once.
 */
package com.misaza.amethyststaff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.misaza.amethyststaff.registry.ModItems;
import com.misaza.armorrebalance.armor.ArmorManager;
import com.misaza.armorrebalance.armor.ArmorValues;
import com.misaza.armorrebalance.mana.ManaApi;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.tools.ToolProvider;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MageArmorManaTest {
    @BeforeAll
    static void load() {
        Host.load();
    }

    @Test
    void wornPiecesSetTheirShareOfBonusManaRegenerateAndCarryOverOnClone() {
        ServerLevel level = new ServerLevel();
        Player player = Host.player(level, ModItems.AMETHYST_STAFF.get());
        // Host.wear fills slots 3, 2 and 1 with the hat, robe and leggings.
        Host.wear(player, ModItems.MAGE_HAT.get(), ModItems.MAGE_ROBE.get(), ModItems.MAGE_LEGGINGS.get());
        ManaApi.setBonusMana(player, 15);
        Host.tick(level, 20);
        // 85 is the 15 set by hand plus the 70 added by the three pieces, so the armor adds to the
        // bonus rather than replacing it.
        assertEquals(85, ManaApi.getBonusMana(player));

        // set returns the stack it replaces, which keeps the robe so it can be put back. Without
        // the robe the bonus falls to 15 + 40 = 55, so the robe's share is 30.
        ItemStack robe = player.m_150109_().f_35975_.set(2, ItemStack.f_41583_);
        Host.tick(level, 20);
        assertEquals(55, ManaApi.getBonusMana(player));

        player.m_150109_().f_35975_.set(2, robe);
        // Drains mana one point at a time until tryConsume refuses, leaving zero.
        while (ManaApi.tryConsume(player, 1)) {
            // Spends all mana.
        }
        // 200 ticks are 10 seconds of regeneration with all three pieces worn.
        Host.tick(level, 200);
        // Exactly 7 whole points can be spent after the 10 seconds, and not one more.
        assertTrue(ManaApi.tryConsume(player, 7));
        assertFalse(ManaApi.tryConsume(player, 1));

        // 0.7 + 0.4 + 10 * 0.7 per second, less the 8 whole points given, leaves 0.1.
        Player clone = new Player(level);
        // The boolean true is passed with the clone event, and the new player's persistent data
        // must then hold the original's applied bonus and regeneration remainder.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, player, true));
        // 70 is the bonus from the three pieces worn at the end.
        assertEquals(70, clone.getPersistentData().m_128451_("MagicStaffsMageAppliedManaBonus"));
        assertEquals(0.1D, clone.getPersistentData().m_128459_("MagicStaffsMageRegenAccumulator"), 1.0E-9D);
    }

    @Test
    void aCompanionModOfAnotherShapeIsPassedOverEverySecond(@TempDir Path folder) throws Exception {
        // A mana API with tryConsume alone, then armor data without the thirteen-value constructor.
        tickTwoSecondsWith(folder.resolve("1"), "mana", "ManaApi", "public static boolean tryConsume(net.minecraft.world.entity.player.Player player, int cost) { return true; }");
        // Each case uses its own folder, so the two shadowing classes never meet in one loader.
        tickTwoSecondsWith(folder.resolve("2"), "armor", "ArmorData", "public ArmorData(double protection) { }");
    }

    /** Ticks two seconds, in a loader where the given companion class stands in front of the replacement's. */
    private static void tickTwoSecondsWith(Path classes, String folder, String name, String body) throws Exception {
        // Writes a one-class source file into the companion package and compiles it against the
        // test class path, where 0 means the compiler succeeded.
        Files.createDirectories(classes);
        Path source = Files.writeString(classes.resolve(name + ".java"),
                "package com.misaza.armorrebalance." + folder + "; public final class " + name + " { " + body + " }");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", System.getProperty("java.class.path"), "-d", classes.toString(), source.toString()));
        List<URL> path = Host.classPath();
        // Putting the folder first on the path makes the compiled class win over the companion
        // class of the same name.
        path.add(0, classes.toUri().toURL());
        // With the platform loader as parent, the mod and test classes come only from this
        // loader's path, so everything runs again against the shadowing class.
        try (URLClassLoader loader = new URLClassLoader(path.toArray(URL[]::new), ClassLoader.getPlatformClassLoader())) {
            // tickTwoSeconds is loaded by name through the new loader, so Host, the mod and the
            // level are all new copies. Any exception it throws fails the test through invoke.
            Method tickTwoSeconds = loader.loadClass(MageArmorManaTest.class.getName()).getDeclaredMethod("tickTwoSeconds");
            tickTwoSeconds.setAccessible(true);
            tickTwoSeconds.invoke(null);
        }
    }

    /**
     * Loads the mod in whichever loader defined this class and ticks 40 times, two seconds, with a
     * staff-holding player. It passes if nothing throws.
     */
    static void tickTwoSeconds() {
        Host.load();
        ServerLevel level = new ServerLevel();
        Host.player(level, ModItems.AMETHYST_STAFF.get());
        Host.tick(level, 40);
    }

    @Test
    void loginPutsTheMageValuesIntoTheCompanionTableOnce() {
        // The table is cleared so that any values in it must come from the login handler.
        ArmorValues.VALUES.clear();
        Player player = Host.player(new ServerLevel(), ModItems.AMETHYST_STAFF.get());
        Host.wear(player, ModItems.MAGE_HAT.get(), ModItems.MAGE_ROBE.get(), ModItems.MAGE_LEGGINGS.get(),
                ModItems.MAGE_BOOTS.get());
        // Before login, the full set adds no protection.
        assertEquals(0.0D, ArmorManager.getProtection(player));

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // 19.25 is 3.25 + 6.625 + 5.875 + 3.5, the four pieces' values.
        assertEquals(19.25D, ArmorManager.getProtection(player));

        // Nothing new is added on the next login, so the cached total is kept.
        player.m_150109_().f_35975_.set(0, ItemStack.f_41583_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // The boots have been taken out of slot 0, yet the total still reads 19.25.
        assertEquals(19.25D, ArmorManager.getProtection(player));
    }
}
