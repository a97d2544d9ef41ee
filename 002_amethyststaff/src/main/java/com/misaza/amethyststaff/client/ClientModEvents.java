/*
 * Registers client-side pieces on the mod event bus. Each of the four armor layer locations is
 * tied to its own model class's createBodyLayer factory, and each of the three bolt entity types
 * is given ThrownItemRenderer. Both handlers are static and are subscribed only on the client
 * distribution.
 */
package com.misaza.amethyststaff.client;

import com.misaza.amethyststaff.client.model.MageBodyModel;
import com.misaza.amethyststaff.client.model.MageBootsModel;
import com.misaza.amethyststaff.client.model.MageHatModel;
import com.misaza.amethyststaff.client.model.MageLegsModel;
import com.misaza.amethyststaff.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only registrations: the four mage armor layers that MageArmorItem bakes, and a renderer
 * for each bolt type.
 */
@Mod.EventBusSubscriber(modid = "amethyststaff", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents
{
	/**
	 * The class only holds static handlers, so it is never instantiated.
	 */
	private ClientModEvents()
	{
	}

	@SubscribeEvent
	public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
	{
		// Each location must be paired with its own class's factory, because a model is later
		// baked from the definition registered under its location.
		event.registerLayerDefinition(MageHatModel.LAYER_LOCATION, MageHatModel::createBodyLayer);
		event.registerLayerDefinition(MageBodyModel.LAYER_LOCATION, MageBodyModel::createBodyLayer);
		event.registerLayerDefinition(MageLegsModel.LAYER_LOCATION, MageLegsModel::createBodyLayer);
		event.registerLayerDefinition(MageBootsModel.LAYER_LOCATION, MageBootsModel::createBodyLayer);
	}

	@SubscribeEvent
	public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
	{
		// ThrownItemRenderer draws the item that each bolt is given through m_37446_.
		event.registerEntityRenderer(ModEntities.AMETHYST_BOLT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ModEntities.HEALING_BOLT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ModEntities.FIRE_BOLT.get(), ThrownItemRenderer::new);
	}
}
