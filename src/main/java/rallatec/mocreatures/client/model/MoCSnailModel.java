/*
 * Builds a snail of foot, shell and head, and animates only the head. Each frame, setupAnim scales
 * the root about the feet by age through the quadruped base's helper. It then turns the head by
 * the view yaw and pitch, converted from degrees; the foot and shell keep their built pose.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCSnail;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Snail model: flat foot, shell and a head with two eye stalks (texture atlas 32x16). */
public class MoCSnailModel extends HierarchicalModel<MoCSnail> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("snail"), "main");
    private final ModelPart modelRoot;
    /**
     * The only part animated; both of its rotations are overwritten every frame.
     */
    private final ModelPart head;

    public MoCSnailModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The foot box spans y 0..1 from offset 23, so it fills y 23..24 and rests on the ground
        // line.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, 0.0F, -3.0F, 2.0F, 1.0F, 6.0F),
                PartPose.offset(0.0F, 23.0F, 0.0F));
        // The shell rises 4 from the foot's top, filling y 19..23, and is set 0.5 toward the back.
        root.addOrReplaceChild("shell", CubeListBuilder.create().texOffs(16, 0)
                .addBox(-1.5F, -4.0F, -2.0F, 3.0F, 4.0F, 4.0F),
                PartPose.offset(0.0F, 23.0F, 0.5F));
        // The pivot sits at ground level, y 24, at the foot's front end, z -3, so pitch tips the
        // head about that point. The two half-pixel cubes are the eye stalks, rising to y -4
        // relative.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 7)
                .addBox(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 2.0F)
                .texOffs(8, 7).addBox(-1.0F, -4.0F, -1.0F, 0.5F, 2.0F, 0.5F)
                .texOffs(10, 7).addBox(0.5F, -4.0F, -1.0F, 0.5F, 2.0F, 0.5F),
                PartPose.offset(0.0F, 24.0F, -3.0F));
        return LayerDefinition.create(mesh, 32, 16);
    }

    @Override
    public void setupAnim(MoCSnail entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // Example: a yaw of 90 degrees becomes about 1.571 rad.
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
    }
}
