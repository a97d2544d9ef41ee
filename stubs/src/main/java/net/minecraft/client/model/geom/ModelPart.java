// Stand-in for the game (release 1.20.1), see README: plain work only, it draws nothing.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public boolean m_171326_() {
        return cubes.isEmpty();
    }

    // A box: its texture offset, corner, size, growth on every side, and whether its texture is mirrored.
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth,
                       float grow, boolean mirror) {
    }
}
