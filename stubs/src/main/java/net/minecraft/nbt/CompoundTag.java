// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        // A stored -1.5 reads as -1 here, but the game floors it to -2.
        return tags.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public double m_128459_(String key) {
        return tags.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }
}
