// Stand-in for the game (release 1.20.1), see README: plain work only, it draws nothing.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
