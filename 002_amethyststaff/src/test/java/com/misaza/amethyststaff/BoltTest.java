/*
 * Fires bolts from each staff, each time in a fresh level, and ticks them to check how they end. A
 * healing bolt leaves an entity of MobType.f_21641_ unchanged. Every bolt is removed when it hits
 * stone, and only the fire staff's bolt places f_50083_ in the cell in front of the hit face. An
 * unhit bolt keeps its height and is removed on its 200th tick, about 100 blocks out. Each bolt
 * type's spawn packet rebuilds an entity of the same class on a client level.
 */
package com.misaza.amethyststaff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.misaza.amethyststaff.entity.HealingBoltEntity;
import com.misaza.amethyststaff.registry.ModEntities;
import com.misaza.amethyststaff.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BoltTest {
    @BeforeAll
    static void load() {
        Host.load();
    }

    @Test
    void healingBoltSparesTheUndeadButIsGone() {
        ServerLevel level = new ServerLevel();
        Player player = Host.player(level, ModItems.EMERALD_STAFF.get());
        // The anonymous subclass reports MobType.f_21641_ from m_6336_, which is the case the
        // healing bolt must pass over.
        LivingEntity undead = new LivingEntity(Host.TARGET, level) {
            @Override
            public MobType m_6336_() {
                return MobType.f_21641_;
            }
        };
        // The target sits 3 blocks along +z, in the player's line of fire, and starts with 10 set
        // through m_21153_.
        undead.m_6034_(0.0D, 0.0D, 3.0D);
        undead.m_21153_(10.0F);
        level.m_7967_(undead);
        Host.charge(player, 40);
        // A 40-tick charge fires exactly one bolt, so the first live healing bolt is the one under
        // test.
        HealingBoltEntity bolt = Host.live(level, HealingBoltEntity.class).get(0);

        // At 0.5 blocks a tick, covering 3 blocks takes about 6 ticks, so 10 ticks leave room for
        // the hit.
        Host.tick(level, 10);
        assertTrue(bolt.m_213877_());
        assertEquals(10.0F, undead.m_21223_());
    }

    @Test
    void boltsAreGoneOnABlockAndTheFireBoltLightsTheBlockBeforeTheFace() {
        BlockPos stone = new BlockPos(0, 1, 3);
        BlockPos before = new BlockPos(0, 1, 2);
        // Each staff gets a new level, so blocks and entities from one round cannot affect the
        // next.
        for (RegistryObject<Item> staff : Host.STAVES) {
            ServerLevel level = new ServerLevel();
            Player player = Host.player(level, staff.get());
            level.m_46597_(stone, Blocks.f_50069_.m_49966_());
            Host.charge(player, 40);
            ThrowableItemProjectile bolt = Host.live(level, ThrowableItemProjectile.class).get(0);

            Host.tick(level, 10);
            assertTrue(bolt.m_213877_());
            // The hit block is still stone, so a bolt does not break what it hits.
            assertSame(Blocks.f_50069_.m_49966_(), level.m_8055_(stone));
            // The cell at z 2 is one step back toward the player from the stone at z 3, in front
            // of the face that was hit. The fire staff must fill it with f_50083_, and the other
            // staves leave f_50016_ there.
            assertSame((staff == ModItems.FIRE_STAFF ? Blocks.f_50083_ : Blocks.f_50016_).m_49966_(), level.m_8055_(before));
        }
    }

    @Test
    void anUnhitBoltFliesLevelAndIsGoneAfterItsLifetime() {
        for (RegistryObject<Item> staff : Host.STAVES) {
            ServerLevel level = new ServerLevel();
            Player player = Host.player(level, staff.get());
            Host.charge(player, 40);
            ThrowableItemProjectile bolt = Host.live(level, ThrowableItemProjectile.class).get(0);
            // The starting height is recorded to show that the bolt does not sink while it flies.
            double height = bolt.m_20186_();

            // 100 blocks at 0.5 blocks a tick: the bolt keeps its speed against the host's air drag.
            Host.tick(level, 199);
            assertFalse(bolt.m_213877_());
            assertEquals(height, bolt.m_20186_());
            // The bolt was still live after 199 ticks, and this tick removes it, so its lifetime
            // is exactly 200 ticks.
            level.tick();
            assertTrue(bolt.m_213877_());
            // 200 ticks at 0.5 blocks a tick gives 100 on the axis m_20189_ reports, within 0.001.
            // The staff's name labels a failure.
            assertEquals(100.0D, bolt.m_20189_(), 1.0E-3D, staff.get().toString());
        }
    }

    @Test
    void theSpawnPacketBuildsTheSameBoltOnTheClient() {
        List<RegistryObject<? extends EntityType<?>>> types =
                List.of(ModEntities.AMETHYST_BOLT, ModEntities.HEALING_BOLT, ModEntities.FIRE_BOLT);
        for (RegistryObject<? extends EntityType<?>> type : types) {
            // Each bolt is built straight from its entity type on a server level, without firing a
            // staff.
            Entity bolt = type.get().m_20615_(new ServerLevel());
            Level client = new Level(true);
            // The cast fails unless m_5654_ returns a Forge spawn packet. spawn then builds the
            // entity in the client level, which must then hold that entity and nothing else.
            Entity built = ((NetworkHooks.SpawnEntity) bolt.m_5654_()).spawn(client);
            assertSame(bolt.getClass(), built.getClass());
            assertEquals(List.of(built), client.entities());
        }
    }
}
