// Stand-in for the game (release 1.20.1), see README: plain work only, it draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

// create and the public Context constructor are the stand-in's own names.
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
    }
}
