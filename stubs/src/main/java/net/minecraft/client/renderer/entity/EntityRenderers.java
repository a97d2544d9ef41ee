// Stand-in for the game (release 1.20.1), see README: plain work only, it draws nothing.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

// PROVIDERS is the stand-in's own name: the renderer providers that the mods registered.
public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
}
