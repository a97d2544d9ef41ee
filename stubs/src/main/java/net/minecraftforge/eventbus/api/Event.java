// Stand-in for Forge 47, see README: plain work only.
package net.minecraftforge.eventbus.api;

public class Event {
}
