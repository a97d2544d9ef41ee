/*
 * Charge-and-release staff. Starting use begins holding the item, and releasing it turns the held
 * time into a charge from 0.5 to 1.0. That charge scales both bolt damage and bolt speed. A
 * release before MIN_CHARGE_TICKS, or by a user who is not a Player, fires nothing. On the server
 * a bolt is spawned slightly below m_20188_, configured, launched and added to the level. Each
 * shot also costs the staff one durability point and plays a sound that grows louder and higher
 * with charge.
 */
package com.misaza.amethyststaff.item;

import com.misaza.amethyststaff.entity.AmethystBoltEntity;
import com.misaza.amethyststaff.registry.ModEntities;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public final class AmethystStaffItem extends Item {

    /**
     * Releasing before this many held ticks does nothing.
     */
    public static final int MIN_CHARGE_TICKS = 20;
    /**
     * Charge reaches 1.0 here, and holding longer is clamped.
     */
    public static final int FULL_CHARGE_TICKS = 40;

    /**
     * The damage and speed below are both full-charge values, scaled by the same charge.
     */
    public static final float FULL_DAMAGE = 8.0F;
    public static final float FULL_SPEED_BLOCKS_PER_TICK = 0.5F;

    public AmethystStaffItem(final Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player, final InteractionHand hand) {
        final ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public int m_8105_(final ItemStack stack) {
        // Serves as the base from which held ticks are counted. usedTicks is this value minus the
        // remaining duration.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(final ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_5551_(
        final ItemStack stack,
        final Level level,
        final LivingEntity user,
        final int remainingUseDuration
    ) {
        final int usedTicks = this.m_8105_(stack) - remainingUseDuration;
        if (usedTicks < MIN_CHARGE_TICKS || !(user instanceof Player player)) {
            return;
        }

        // Releasing at 20 ticks gives 20/40 = 0.5, which means 4.0 damage and 0.25 speed. At 30
        // ticks the charge is 0.75, giving 6.0 and 0.375. Anything from 40 ticks clamps to 1.0.
        // The 0.5 floor never binds because of the 20-tick minimum.
        final float chargePower = Mth.m_14036_(usedTicks / (float) FULL_CHARGE_TICKS, 0.5F, 1.0F);
        final float damage = FULL_DAMAGE * chargePower;
        final float projectileSpeed = FULL_SPEED_BLOCKS_PER_TICK * chargePower;

        if (!level.f_46443_) {
            final AmethystBoltEntity bolt = new AmethystBoltEntity(ModEntities.AMETHYST_BOLT.get(), player, level);
            bolt.m_6034_(player.m_20185_(), player.m_20188_() - 0.1D, player.m_20189_());
            // Runs before spawning, using the same speed passed to m_37251_, so the lifetime fits
            // the launch speed.
            bolt.configureShot(damage, projectileSpeed);
            bolt.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, projectileSpeed, 0.0F);
            level.m_7967_(bolt);

            // Spends one of the 250 durability points set in ModItems on each shot.
            stack.m_41622_(1, player, broken -> broken.m_21190_(player.m_7655_()));

            // At charge 0.5 the volume is 0.85 and the pitch 1.125. At full charge they reach 1.0
            // and 1.25.
            level.m_6263_(
                null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_144243_,
                SoundSource.PLAYERS,
                0.7F + 0.3F * chargePower,
                1.0F + 0.25F * chargePower
            );
        }
    }
}
