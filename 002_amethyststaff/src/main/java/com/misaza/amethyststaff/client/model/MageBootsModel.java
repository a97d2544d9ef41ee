/*
 * Builds a humanoid armor mesh in which only the legs carry boxes, each a short band over a lower
 * block. Head, hat, body and arms are empty parts, kept because HumanoidModel reads every name
 * from the root. The constructor passes the baked root to the superclass, and LAYER_LOCATION is
 * the key for this mesh.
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

public final class MageBootsModel<T extends LivingEntity> extends HumanoidModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION =
      new ModelLayerLocation(new ResourceLocation("amethyststaff", "mage_boots"), "main");

  public MageBootsModel(ModelPart root) {
    super(root);
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition mesh = new MeshDefinition();
    PartDefinition root = mesh.m_171576_();

    // Offsets match MageBodyModel and MageLegsModel, so pieces from the three models share the
    // same pivots.
    root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0f, 2.0f, 0.0f));
    root.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0f, 2.0f, 0.0f));

    // The first box covers y 5.4 to 8.4 and the second y 6.4 to 12.4 with -0.1 deformation, so
    // they overlap by one unit; both span x -2.6 to 2.4 around the pivot at x -1.9.
    root.m_171599_(
        "right_leg",
        CubeListBuilder.m_171558_()
            .m_171514_(108, 34)
            .m_171488_(-2.6f, 5.4f, -2.5f, 5.0f, 3.0f, 5.0f, new CubeDeformation(0f))
            .m_171514_(84, 7)
            .m_171488_(-2.6f, 6.4f, -2.5f, 5.0f, 6.0f, 5.0f, new CubeDeformation(-0.1f)),
        PartPose.m_171419_(-1.9f, 12.0f, 0.0f));
    // Mirrors the right leg: x -2.4 to 2.6 is -2.6 to 2.4 reflected, with the pivot at +1.9; the
    // two boxes come in reverse order but with the same integer pairs and heights.
    root.m_171599_(
        "left_leg",
        CubeListBuilder.m_171558_()
            .m_171514_(84, 7)
            .m_171480_()
            .m_171488_(-2.4f, 6.4f, -2.5f, 5.0f, 6.0f, 5.0f, new CubeDeformation(-0.1f))
            .m_171555_(false)
            .m_171514_(108, 34)
            .m_171480_()
            .m_171488_(-2.4f, 5.4f, -2.5f, 5.0f, 3.0f, 5.0f, new CubeDeformation(0f))
            .m_171555_(false),
        PartPose.m_171419_(1.9f, 12.0f, 0.0f));

    return LayerDefinition.m_171565_(mesh, 128, 128);
  }
}
