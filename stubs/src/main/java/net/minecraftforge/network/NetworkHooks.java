// Stand-in for Forge 47, see README: plain work only.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /** The stand-in's own packet: it carries the type and position; spawn builds the entity on the other side. */
    public static final class SpawnEntity implements Packet<ClientGamePacketListener> {
        private final EntityType<?> type;
        private final double x;
        private final double y;
        private final double z;

        private SpawnEntity(Entity entity) {
            this.type = entity.m_6095_();
            this.x = entity.m_20185_();
            this.y = entity.m_20186_();
            this.z = entity.m_20189_();
        }

        public Entity spawn(Level level) {
            Entity entity = type.m_20615_(level);
            entity.m_6034_(x, y, z);
            level.m_7967_(entity);
            return entity;
        }
    }
}
