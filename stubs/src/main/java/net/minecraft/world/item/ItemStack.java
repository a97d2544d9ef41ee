// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private int count = 1;
    private int damage;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public int m_41773_() {
        return damage;
    }

    /**
     * Skips the game's creative and Unbreaking checks, and breaking empties the stack instead of
     * shrinking it by one.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item == null || item.m_41462_() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.m_41462_()) {
            onBroken.accept(entity);
            count = 0;
        }
    }
}
