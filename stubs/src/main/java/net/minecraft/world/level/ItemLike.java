// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
