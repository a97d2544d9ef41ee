// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

// The game's Projectile and ThrowableProjectile are folded into this class.
public abstract class ThrowableItemProjectile extends Entity implements ItemSupplier {
    private Entity owner;
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.owner = shooter;
        // Starts at the shooter's eye height with no offset, unlike the game, which places the
        // projectile 0.1 below the eyes.
        m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
    }

    public Entity m_19749_() {
        return owner;
    }

    /**
     * Ignores inaccuracy and the shooter's own motion and does not normalise the direction, unlike
     * the game, which adds random spread and the shooter's velocity.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double toRadians = Math.PI / 180.0D;
        m_20256_(new Vec3(-Math.sin(yRot * toRadians) * Math.cos(xRot * toRadians) * velocity,
                -Math.sin((xRot + zRot) * toRadians) * velocity,
                Math.cos(yRot * toRadians) * Math.cos(xRot * toRadians) * velocity));
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }

    protected abstract Item m_7881_();

    public void m_37446_(ItemStack stack) {
        item = stack;
    }

    @Override
    public ItemStack m_7846_() {
        return item.m_41619_() ? new ItemStack(m_7881_()) : item;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        double dx = motion.f_82479_;
        double dy = motion.f_82480_;
        double dz = motion.f_82481_;
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        // The host's air drag (0.8 in water, which the stand-in has none of), then gravity.
        motion = motion.m_82490_(0.99D);
        m_20256_(m_20068_() ? motion : new Vec3(motion.f_82479_, motion.f_82480_ - 0.03D, motion.f_82481_));
        // Tests only the end point of the step, unlike the game, which traces the whole move and
        // can hit what it passes through.
        for (Entity other : m_9236_().entities()) {
            if (other != this && other != owner && !other.m_213877_() && other.contains(m_20185_(), m_20186_(), m_20189_())) {
                m_5790_(new EntityHitResult(other));
                return;
            }
        }
        BlockPos pos = new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
        if (!m_9236_().m_8055_(pos).m_60795_()) {
            // The face it came in by is the one that faces back along the strongest axis of its motion.
            double ax = Math.abs(dx);
            double ay = Math.abs(dy);
            double az = Math.abs(dz);
            Direction face = ax >= ay && ax >= az ? (dx > 0 ? Direction.WEST : Direction.EAST)
                    : ay >= az ? (dy > 0 ? Direction.DOWN : Direction.UP)
                    : (dz > 0 ? Direction.NORTH : Direction.SOUTH);
            m_8060_(new BlockHitResult(pos, face));
        }
    }
}
