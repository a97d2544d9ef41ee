// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
