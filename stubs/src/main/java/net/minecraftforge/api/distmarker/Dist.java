// Stand-in for Forge 47, see README: plain work only.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
