/*
 * Builds a six-legged roach and animates only its legs; the head never turns. The legs are made
 * and fetched as leg0..leg5, with even indices on the +x side and each pair i / 2 one row further
 * back. setupAnim scales the root by age through the quadruped base's helper, then swings the legs
 * about y in two alternating groups of three.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCRoach;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Roach model: flat body, head with antennae and legs {@code leg0..leg5}, even ones left (texture atlas 32x16). */
public class MoCRoachModel extends HierarchicalModel<MoCRoach> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("roach"), "main");
    private final ModelPart modelRoot;
    /**
     * Same order as creation, so legs[i] is the leg that iteration i placed.
     */
    private final ModelPart[] legs = new ModelPart[6];

    public MoCRoachModel(ModelPart root) {
        this.modelRoot = root;
        for (int i = 0; i < 6; i++) {
            this.legs[i] = root.getChild("leg" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.0F, -1.0F, -3.5F, 4.0F, 2.0F, 7.0F),
                PartPose.offset(0.0F, 22.0F, 0.0F));
        // The second cube has zero height: a flat plane for the antennae, reaching from z -2 to -6
        // relative.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(22, 0)
                .addBox(-1.5F, -1.0F, -2.0F, 3.0F, 2.0F, 2.0F)
                .texOffs(0, 9).addBox(-2.0F, -0.5F, -6.0F, 4.0F, 0.0F, 4.0F), PartPose.offset(0.0F, 22.0F, -3.5F));
        for (int i = 0; i < 6; i++) {
            // side is 1 for even i and -1 for odd i. It picks the x of the pivot, the direction of
            // the box and the sign of the tilt.
            float side = i % 2 == 0 ? 1 : -1;
            // The box starts at the pivot and reaches 2.5 outward, so the leg hinges at the body
            // edge, x ±2. z = (i / 2) * 2 - 2 gives rows at -2, 0 and 2. Example: i 3 gives side
            // -1, x -2, z 0 and zRot -0.6.
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(16, 9)
                    .addBox(side > 0 ? 0.0F : -2.5F, -0.5F, -0.5F, 2.5F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(side * 2, 22.5F, (i / 2) * 2 - 2, 0.0F, 0.0F, side * 0.6F));
        }
        // Must match the texture size that texOffs such as (22, 0) assume.
        return LayerDefinition.create(mesh, 32, 16);
    }

    @Override
    public void setupAnim(MoCRoach entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // The same stride as the quadruped base, damped by 0.4, so the peak yRot is 1.4 × 0.4 =
        // 0.56 rad when amount is 1.
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount * 0.4F;
        // Tripod gait: front left, middle right and hind left step together.
        for (int i = 0; i < 6; i++) {
            // Index 0 is row 0 at +x, 3 is row 1 at -x and 4 is row 2 at +x. Legs 1, 2 and 5 get
            // the opposite sign.
            legs[i].yRot = i == 0 || i == 3 || i == 4 ? walk : -walk;
        }
    }
}
