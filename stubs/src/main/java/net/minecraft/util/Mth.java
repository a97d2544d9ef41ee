// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.util;

public class Mth {
    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }
}
