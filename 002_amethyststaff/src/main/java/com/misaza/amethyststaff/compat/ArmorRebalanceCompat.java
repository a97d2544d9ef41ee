/*
 * Reaches another mod's mana and armor classes only by reflection, so nothing here links to them
 * at compile time. The mana wrappers resolve four static ManaApi methods once, cache them, and
 * turn reflective failure into a fallback: refusal with a message, zero, or nothing.
 * ensureMageArmorValues resolves the ArmorValues map, the ArmorData constructor and
 * ArmorManager.clear. It adds protection values for the four mage items where missing, then clears
 * the cache if it added any.
 */
package com.misaza.amethyststaff.compat;

import com.misaza.amethyststaff.registry.ModItems;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public final class ArmorRebalanceCompat {
  /**
   * Charged per staff cast on the server; ManaCompat re-exports it.
   */
  public static final int STAFF_MANA_COST = 20;

  /**
   * Cached handles, null until the matching prepare method finishes.
   */
  private static Method tryConsumeMethod;
  private static Method getBonusManaMethod;
  private static Method setBonusManaMethod;
  private static Method addManaMethod;
  private static Field armorValuesField;
  private static Constructor<?> armorDataConstructor;
  private static Method clearArmorCacheMethod;

  private ArmorRebalanceCompat() {}

  public static boolean tryConsume(Player player) {
    // The client always allows the cast; the server decides.
    if (player.m_9236_().f_46443_) {
      return true;
    }
    try {
      prepareManaMethods();
      // InvocationTargetException is also a ReflectiveOperationException, so an exception thrown
      // inside tryConsume itself also leads to the refusal and message.
      return (boolean) tryConsumeMethod.invoke(null, player, STAFF_MANA_COST);
    } catch (ReflectiveOperationException e) {
      player.m_5661_(
          Component.m_237113_("Armor Rebalance 1.3.0+ is required").m_130940_(ChatFormatting.RED),
          true);
      return false;
    }
  }

  public static int getBonusMana(Player player) {
    try {
      prepareManaMethods();
      return (int) getBonusManaMethod.invoke(null, player);
    } catch (ReflectiveOperationException e) {
      // An unavailable API reads as zero bonus mana.
      return 0;
    }
  }

  public static void setBonusMana(Player player, int amount) {
    try {
      prepareManaMethods();
      // Negative amounts are clamped, so -5 is sent as 0.
      setBonusManaMethod.invoke(null, player, Math.max(0, amount));
    } catch (ReflectiveOperationException ignored) {
    }
  }

  public static void addMana(Player player, int amount) {
    // Zero and negative amounts return before any lookup runs.
    if (amount <= 0) {
      return;
    }
    try {
      prepareManaMethods();
      addManaMethod.invoke(null, player, amount);
    } catch (ReflectiveOperationException ignored) {
    }
  }

  /**
   * Lookups are cached in static fields. While the ManaApi class or one of its methods is missing,
   * the lookup throws again on every call.
   */
  private static void prepareManaMethods() throws ClassNotFoundException, NoSuchMethodException {
    // addManaMethod is assigned last, so a non-null value means all four lookups succeeded.
    if (addManaMethod != null) {
      return;
    }
    Class<?> manaApi = Class.forName("com.misaza.armorrebalance.mana.ManaApi");
    tryConsumeMethod = manaApi.getMethod("tryConsume", Player.class, int.class);
    getBonusManaMethod = manaApi.getMethod("getBonusMana", Player.class);
    setBonusManaMethod = manaApi.getMethod("setBonusMana", Player.class, int.class);
    addManaMethod = manaApi.getMethod("addMana", Player.class, int.class);
  }

  /**
   * synchronized so two callers cannot run the insert-then-clear sequence on the shared map at the
   * same time.
   */
  public static synchronized void ensureMageArmorValues() {
    try {
      prepareArmorReflection();

      @SuppressWarnings("unchecked")
      Map<Item, Object> values = (Map<Item, Object>) armorValuesField.get(null);

      // |= rather than || so every item is checked even after one was added.
      boolean changed = false;
      changed |= putIfAbsent(values, ModItems.MAGE_HAT.get(), 3.25d);
      changed |= putIfAbsent(values, ModItems.MAGE_ROBE.get(), 6.625d);
      changed |= putIfAbsent(values, ModItems.MAGE_LEGGINGS.get(), 5.875d);
      changed |= putIfAbsent(values, ModItems.MAGE_BOOTS.get(), 3.5d);

      // The cache is cleared only when an entry was added, so calls that find all four items
      // present skip the clear.
      if (changed) {
        clearArmorCacheMethod.invoke(null);
      }
    } catch (ReflectiveOperationException ignored) {
    }
  }

  // Adds a value only for items that have none yet; existing entries are kept.
  private static boolean putIfAbsent(
      Map<Item, Object> values, Item item, double protection)
          throws InvocationTargetException, InstantiationException, IllegalAccessException {
    // A key mapped to null counts as absent and is replaced.
    if (values.get(item) != null) {
      return false;
    }
    values.put(item, createArmorData(protection));
    return true;
  }

  private static Object createArmorData(double protection)
      throws InvocationTargetException, InstantiationException, IllegalAccessException {
    // Thirteen doubles: protection fills the first two and the other eleven are zero, so the hat's
    // 3.25 becomes (3.25, 3.25, 0, …).
    return armorDataConstructor.newInstance(
        protection,
        protection,
        0d,
        0d,
        0d,
        0d,
        0d,
        0d,
        0d,
        0d,
        0d,
        0d,
        0d);
  }

  private static void prepareArmorReflection()
      throws ClassNotFoundException, NoSuchFieldException, NoSuchMethodException {
    // clearArmorCacheMethod is set last, so a non-null value means the field and constructor are
    // resolved too.
    if (clearArmorCacheMethod != null) {
      return;
    }

    Class<?> armorValuesClass = Class.forName("com.misaza.armorrebalance.armor.ArmorValues");
    Class<?> armorDataClass = Class.forName("com.misaza.armorrebalance.armor.ArmorData");
    Class<?> armorManagerClass = Class.forName("com.misaza.armorrebalance.armor.ArmorManager");

    armorValuesField = armorValuesClass.getDeclaredField("VALUES");
    // getDeclaredField can return a non-public field, so access is opened before the static read.
    armorValuesField.setAccessible(true);
    // getConstructor matches only a public constructor with exactly these thirteen double
    // parameters.
    armorDataConstructor =
        armorDataClass.getConstructor(
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class,
            double.class);
    clearArmorCacheMethod = armorManagerClass.getMethod("clear");
  }
}
