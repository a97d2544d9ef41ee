package com.misaza.amethyststaff.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Hat-only model: a pointed hat on the head. Every other part is empty.
 */
public final class MageHatModel<T extends LivingEntity> extends HumanoidModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION =
      new ModelLayerLocation(new ResourceLocation("amethyststaff", "mage_hat"), "main");

  public MageHatModel(ModelPart root) {
    super(root);
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition mesh = new MeshDefinition();
    PartDefinition root = mesh.m_171576_();

    // Kept empty because HumanoidModel's constructor requires each standard part by name.
    root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0f, 2.0f, 0.0f));
    root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0f, 2.0f, 0.0f));
    root.m_171599_(
        "right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9f, 12.0f, 0.0f));
    root.m_171599_(
        "left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9f, 12.0f, 0.0f));

    // The head runs from y -8 to 0 above its pivot at the neck. The 14x1x14 brim sits just above
    // it at y -9, the 8x5x8 crown on the brim and the 4x4x4 tip on the crown.
    root.m_171599_(
        "head",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171488_(-7.0f, -9.0f, -7.0f, 14.0f, 1.0f, 14.0f, new CubeDeformation(0f))
            .m_171514_(0, 15)
            .m_171488_(-4.0f, -14.0f, -4.0f, 8.0f, 5.0f, 8.0f, new CubeDeformation(0f))
            .m_171514_(0, 28)
            .m_171488_(-2.0f, -18.0f, -2.0f, 4.0f, 4.0f, 4.0f, new CubeDeformation(0f)),
        PartPose.f_171404_);

    return LayerDefinition.m_171565_(mesh, 128, 128);
  }
}
