// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42534_ = new Item(new Item.Properties());
}
