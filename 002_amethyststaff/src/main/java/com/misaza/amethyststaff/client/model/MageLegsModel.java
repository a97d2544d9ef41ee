/*
 * Builds a humanoid armor mesh in which each leg is a single box and every other part is present
 * but empty, since HumanoidModel reads all six names from the root. The constructor hands the
 * baked root to the superclass, and LAYER_LOCATION identifies this mesh.
 */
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

public final class MageLegsModel<T extends LivingEntity> extends HumanoidModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION =
      new ModelLayerLocation(new ResourceLocation("amethyststaff", "mage_legs"), "main");

  public MageLegsModel(ModelPart root) {
    super(root);
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition mesh = new MeshDefinition();
    PartDefinition root = mesh.m_171576_();

    root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0f, 2.0f, 0.0f));
    root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0f, 2.0f, 0.0f));
    // The box runs from y -0.6 to 12.4 (13 tall) and x -2.6 to 2.4, and the -0.1 deformation
    // shrinks it slightly.
    root.m_171599_(
        "right_leg",
        CubeListBuilder.m_171558_()
            .m_171514_(84, 0)
            .m_171488_(-2.6f, -0.6f, -2.5f, 5.0f, 13.0f, 5.0f, new CubeDeformation(-0.1f)),
        PartPose.m_171419_(-1.9f, 12.0f, 0.0f));
    // Same box with x flipped to -2.4 to 2.6 and the pivot at +1.9.
    root.m_171599_(
        "left_leg",
        CubeListBuilder.m_171558_()
            .m_171514_(84, 0)
            .m_171480_()
            .m_171488_(-2.4f, -0.6f, -2.5f, 5.0f, 13.0f, 5.0f, new CubeDeformation(-0.1f))
            .m_171555_(false),
        PartPose.m_171419_(1.9f, 12.0f, 0.0f));

    // Same 128 by 128 as the other two mage models.
    return LayerDefinition.m_171565_(mesh, 128, 128);
  }
}
