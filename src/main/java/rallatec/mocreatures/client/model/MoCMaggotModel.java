/*
 * Builds a three-segment maggot and animates it in setupAnim. The whole model is first sized by
 * age. The head and tail then get equal and opposite yaw from the walk cycle, which gives an
 * S-shaped wriggle. The body is never rotated. head and tail are cached in the constructor, and
 * their names must match the children built in createBodyLayer.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCMaggot;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Maggot model: body between a head and a tail segment that wriggle (texture atlas 32x16). */
public class MoCMaggotModel extends HierarchicalModel<MoCMaggot> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("maggot"), "main");
    private final ModelPart modelRoot;
    private final ModelPart head;
    private final ModelPart tail;

    public MoCMaggotModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        this.tail = root.getChild("tail");
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body spans y 21 to 24 and z -2.5 to 2.5, so it rests on the ground line.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.5F, -1.5F, -2.5F, 3.0F, 3.0F, 5.0F),
                PartPose.offset(0.0F, 22.5F, 0.0F));
        // The head pivot is on the body's front face at z -2.5, and its box extends forward. The
        // tail's pivot is on the rear face, and its box extends backward. A yaw on either one
        // swings it about its joint.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(16, 0)
                .addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 23.0F, -2.5F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(16, 4)
                .addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 23.0F, 2.5F));
        return LayerDefinition.create(mesh, 32, 16);
    }

    @Override
    public void setupAnim(MoCMaggot entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // 0.6662 is the standard walk frequency, and the amplitude is 1.4 × 0.5 × amount. At
        // amount 1 and a cosine of 1, that gives 0.7 rad. At amount 0, the maggot is still.
        float wriggle = Mth.cos(swing * 0.6662F) * 1.4F * amount * 0.5F;
        head.yRot = wriggle;
        tail.yRot = -wriggle;
    }
}
