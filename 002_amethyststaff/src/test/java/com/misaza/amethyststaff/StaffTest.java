/*
 * Exercises the three staves end to end through Host. Charge length selects a bolt item and
 * strength, and a shot costs mana and one point of durability. Casting on a client level is
 * allowed and spends nothing. When the companion package cannot be loaded, the cast is refused
 * with a message.
 */
package com.misaza.amethyststaff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.misaza.amethyststaff.compat.ManaCompat;
import com.misaza.amethyststaff.entity.AmethystBoltEntity;
import com.misaza.amethyststaff.entity.FireBoltEntity;
import com.misaza.amethyststaff.entity.HealingBoltEntity;
import com.misaza.amethyststaff.registry.ModItems;
import com.misaza.armorrebalance.mana.ManaApi;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.function.ToDoubleFunction;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StaffTest {
    @BeforeAll
    static void load() {
        Host.load();
    }

    @Test
    void eachChargeTierFiresItsBoltWhichHitsTheTargetWithItsStrength() {
        // From a starting value of 10, the amethyst bolt lowers m_21223_ by 4, 6 and 8, and the
        // emerald bolt raises it by 2, 4 and 6. The fire bolt's m_20094_ divided by 20 must give
        // 4, 6 and 8, meaning raw values of 80, 120 and 160.
        assertTiers(ModItems.AMETHYST_STAFF, AmethystBoltEntity.class,
                List.of(ModItems.AMETHYST_BOLT_SMALL, ModItems.AMETHYST_BOLT_MEDIUM, ModItems.AMETHYST_BOLT_LARGE),
                target -> 10.0D - target.m_21223_(), 4, 6, 8);
        assertTiers(ModItems.EMERALD_STAFF, HealingBoltEntity.class,
                List.of(ModItems.HEALING_BOLT_SMALL, ModItems.HEALING_BOLT_MEDIUM, ModItems.HEALING_BOLT_LARGE),
                target -> target.m_21223_() - 10.0D, 2, 4, 6);
        assertTiers(ModItems.FIRE_STAFF, FireBoltEntity.class,
                List.of(ModItems.FIRE_BOLT_SMALL, ModItems.FIRE_BOLT_MEDIUM, ModItems.FIRE_BOLT_LARGE),
                target -> target.m_20094_() / 20.0D, 4, 6, 8);
    }

    private static void assertTiers(RegistryObject<Item> staff, Class<? extends ThrowableItemProjectile> boltType,
                                    List<RegistryObject<Item>> boltItems, ToDoubleFunction<LivingEntity> strength,
                                    double... expected) {
        // Charges of 20, 30 and 45 ticks each select a different tier, from small to large. 20 is
        // also the shortest charge that fires, as the mana test below shows.
        int[] charges = {20, 30, 45};
        for (int tier = 0; tier < charges.length; tier++) {
            // Each tier gets a new level and target, so earlier bolts and earlier damage cannot
            // carry over.
            ServerLevel level = new ServerLevel();
            Player player = Host.player(level, staff.get());
            LivingEntity target = Host.target(level, 3.0D, 10.0F);
            Host.charge(player, charges[tier]);
            List<? extends ThrowableItemProjectile> bolts = Host.live(level, boltType);
            assertEquals(1, bolts.size());
            // The item in the stack from m_7846_ tells the tiers apart, since each tier's bolt
            // carries its own item.
            assertSame(boltItems.get(tier).get(), bolts.get(0).m_7846_().m_41720_());

            Host.tick(level, 10);
            assertTrue(bolts.get(0).m_213877_());
            // The tolerance absorbs float rounding, and the message names the staff and the tier.
            assertEquals(expected[tier], strength.applyAsDouble(target), 1.0E-6D, staff.get() + " tier " + tier);
            DamageSource source = target.m_21225_();
            // The source is checked only when m_21225_ returns one. It must be "thrown", with the
            // bolt from m_7640_ and the player from m_7639_.
            if (source != null) {
                assertEquals("thrown", source.m_19385_());
                assertSame(bolts.get(0), source.m_7640_());
                assertSame(player, source.m_7639_());
            }
        }
    }

    @Test
    void aShotTakesTwentyManaAndOneDurabilityAndNeedsBoth() {
        for (RegistryObject<Item> staff : Host.STAVES) {
            ServerLevel level = new ServerLevel();
            Player player = Host.player(level, staff.get());
            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);

            // A charge of 19 ticks fires nothing and leaves the stack's m_41773_ at 0.
            Host.charge(player, 19);
            assertEquals(0, Host.live(level, ThrowableItemProjectile.class).size());
            assertEquals(0, held.m_41773_());

            // A charge of 20 ticks fires one bolt and raises m_41773_ to 1.
            Host.charge(player, 20);
            assertEquals(1, Host.live(level, ThrowableItemProjectile.class).size());
            assertEquals(1, held.m_41773_());

            // 100 - 20 - 61 leaves 19 mana, too little for a shot.
            assertTrue(ManaApi.tryConsume(player, 61));
            // This charge is refused, so there is still one live bolt and durability stays at 1.
            // Durability is not spent when mana is short.
            Host.charge(player, 20);
            assertEquals(1, Host.live(level, ThrowableItemProjectile.class).size());
            assertEquals(1, held.m_41773_());
            // The refused cast took no mana, since exactly 19 points remain.
            assertTrue(ManaApi.tryConsume(player, 19));
            assertFalse(ManaApi.tryConsume(player, 1));
        }
    }

    @Test
    void onTheClientTheCastIsAllowedAndSpendsNothing() {
        // Level(true) gives a client-side level.
        Player player = Host.player(new Level(true), ModItems.AMETHYST_STAFF.get());
        assertTrue(ManaCompat.tryConsume(player));
        // Even 100 mana is granted on the client without being spent.
        assertTrue(ManaApi.tryConsume(player, 100));
    }

    @Test
    void withoutTheCompanionModTheCastIsRefusedWithAMessage() throws Exception {
        // The same classes in a loader that holds no com.misaza.armorrebalance class.
        try (URLClassLoader withoutCompanion = new URLClassLoader(Host.classPath().toArray(URL[]::new), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Every companion class is refused by name before delegation, so ManaCompat cannot
                // resolve any of them.
                if (name.startsWith("com.misaza.armorrebalance.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        }) {
            // Level and Player are taken from the restricted loader so that the reflective call
            // uses the same types ManaCompat sees.
            Class<?> levelClass = withoutCompanion.loadClass(Level.class.getName());
            Class<?> playerClass = withoutCompanion.loadClass(Player.class.getName());
            // A server-side level (false) is used so that the client path, which allows the cast,
            // does not apply.
            Object player = playerClass.getConstructor(levelClass).newInstance(levelClass.getConstructor(boolean.class).newInstance(false));
            Class<?> manaCompat = withoutCompanion.loadClass(ManaCompat.class.getName());
            // The cast returns false instead of throwing when the companion classes are absent.
            assertEquals(false, manaCompat.getMethod("tryConsume", playerClass).invoke(null, player));
            // lastMessage holds the text last sent to the player, which must be the requirement
            // notice.
            Object message = playerClass.getMethod("lastMessage").invoke(player);
            assertEquals("Armor Rebalance 1.3.0+ is required", message.getClass().getMethod("getString").invoke(message));
        }
    }
}
