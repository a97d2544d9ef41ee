// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// contains(x, y, z) is the stand-in's own name: whether a point lies in this entity's box.
public abstract class Entity {
    public int f_19797_;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);
    private boolean noGravity;
    private boolean removed;
    private int remainingFireTicks;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + type.height * 0.85F;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    // The stand-in keeps no rotation: every entity faces south (+z), level.
    public float m_146909_() {
        return 0.0F;
    }

    public float m_146908_() {
        return 0.0F;
    }

    public boolean contains(double px, double py, double pz) {
        double half = type.width / 2.0D;
        return Math.abs(px - x) <= half && Math.abs(pz - z) <= half && py >= y && py <= y + type.height;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * The game shortens this for living entities wearing fire protection; here it is always
     * seconds times twenty.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    /**
     * Empty here, unlike the game's base update, which among other things counts down fire, so
     * remaining fire never falls in this stub.
     */
    public void m_8119_() {
    }

    // The game's own add-entity packet is not stood in.
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
