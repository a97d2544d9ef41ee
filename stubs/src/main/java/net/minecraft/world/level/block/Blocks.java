// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50069_ = new Block();
    public static final Block f_50083_ = new BaseFireBlock();
}
