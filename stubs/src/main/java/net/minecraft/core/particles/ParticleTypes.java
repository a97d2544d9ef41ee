// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123771_ = new SimpleParticleType();
    public static final SimpleParticleType f_123744_ = new SimpleParticleType();
    public static final SimpleParticleType f_123762_ = new SimpleParticleType();
    public static final SimpleParticleType f_123755_ = new SimpleParticleType();
    public static final SimpleParticleType f_123748_ = new SimpleParticleType();
}
