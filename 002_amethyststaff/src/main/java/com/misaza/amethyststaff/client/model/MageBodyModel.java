/*
 * Builds a humanoid armor mesh in which only the body and the two arms carry boxes, while head,
 * hat and both legs are declared with empty cube lists. createBodyLayer produces the
 * LayerDefinition. The constructor receives the baked root ModelPart and passes it to
 * HumanoidModel, which reads the named parts from it. LAYER_LOCATION is the key that pairs the
 * mesh with the model.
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

public final class MageBodyModel<T extends LivingEntity> extends HumanoidModel<T> {
  public static final ModelLayerLocation LAYER_LOCATION =
      new ModelLayerLocation(new ResourceLocation("amethyststaff", "mage_body"), "main");

  public MageBodyModel(ModelPart root) {
    super(root);
  }

  public static LayerDefinition createBodyLayer() {
    MeshDefinition mesh = new MeshDefinition();
    PartDefinition root = mesh.m_171576_();

    // HumanoidModel reads every one of these six names from the root, so parts that draw nothing
    // are still declared; the leg and arm offsets are the same in all three mage models.
    root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
    root.m_171599_(
        "right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9f, 12.0f, 0.0f));
    root.m_171599_(
        "left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9f, 12.0f, 0.0f));

    // The first and third boxes share corner (-4.5, -0.3, -2.5) and size 9×13×5 and differ only in
    // deformation (0 versus -0.1), so one sits just inside the other; the second starts at y 8.7
    // and is 4 tall, ending at 12.7 like the main box; the fourth spans x -3.5 to 3.5 and covers
    // the top 3 units.
    root.m_171599_(
        "body",
        CubeListBuilder.m_171558_()
            .m_171514_(0, 0)
            .m_171488_(-4.5f, -0.3f, -2.5f, 9.0f, 13.0f, 5.0f, new CubeDeformation(0f))
            .m_171514_(29, 23)
            .m_171488_(-4.5f, 8.7f, -2.5f, 9.0f, 4.0f, 5.0f, new CubeDeformation(0.2f))
            .m_171514_(30, 0)
            .m_171488_(-4.5f, -0.3f, -2.5f, 9.0f, 13.0f, 5.0f, new CubeDeformation(-0.1f))
            .m_171514_(0, 23)
            .m_171488_(-3.5f, -0.3f, -2.5f, 7.0f, 3.0f, 5.0f, new CubeDeformation(0.25f)),
        PartPose.f_171404_);
    // Pivot at (-5, 2, 0); the main box spans x -3.6 to 1.4 around it.
    root.m_171599_(
        "right_arm",
        CubeListBuilder.m_171558_()
            .m_171514_(108, 0)
            .m_171488_(-3.6f, -2.5f, -2.5f, 5.0f, 13.0f, 5.0f, new CubeDeformation(-0.1f))
            .m_171514_(114, 21)
            .m_171488_(-0.9f, -2.5f, -2.5f, 2.0f, 4.0f, 5.0f, new CubeDeformation(0.1f))
            .m_171514_(86, 21)
            .m_171488_(-3.6f, 3.5f, -2.5f, 5.0f, 4.0f, 5.0f, new CubeDeformation(0f)),
        PartPose.m_171419_(-5.0f, 2.0f, 0.0f));
    // Uses the right arm's integer pairs (108,0), (86,21) and (114,21) in a different order; the
    // main box spans x -1.4 to 3.6, which is the right arm's -3.6 to 1.4 reflected about zero,
    // with the pivot at +5; each box sits between the same pair of calls.
    root.m_171599_(
        "left_arm",
        CubeListBuilder.m_171558_()
            .m_171514_(108, 0)
            .m_171480_()
            .m_171488_(-1.4f, -2.5f, -2.5f, 5.0f, 13.0f, 5.0f, new CubeDeformation(-0.1f))
            .m_171555_(false)
            .m_171514_(86, 21)
            .m_171480_()
            .m_171488_(-1.4f, 3.5f, -2.5f, 5.0f, 4.0f, 5.0f, new CubeDeformation(0f))
            .m_171555_(false)
            .m_171514_(114, 21)
            .m_171480_()
            .m_171488_(-1.2f, -2.5f, -2.5f, 2.0f, 4.0f, 5.0f, new CubeDeformation(0.1f))
            .m_171555_(false),
        PartPose.m_171419_(5.0f, 2.0f, 0.0f));

    // Same 128 by 128 as the boots and legs models.
    return LayerDefinition.m_171565_(mesh, 128, 128);
  }
}
