// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_144052_ = new SoundEvent();
    public static final SoundEvent f_144243_ = new SoundEvent();
    public static final SoundEvent f_11874_ = new SoundEvent();
    public static final SoundEvent f_11871_ = new SoundEvent();
    public static final SoundEvent f_11705_ = new SoundEvent();
    public static final SoundEvent f_11678_ = new SoundEvent();
}
