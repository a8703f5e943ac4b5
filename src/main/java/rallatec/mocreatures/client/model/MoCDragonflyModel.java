/*
 * Builds and poses the dragonfly's client model on a 32x32 texture. createBodyLayer lays out a
 * head, thorax, long tail and two pairs of flat wings. The constructor fetches the wings by the
 * indexed names used there. setupAnim scales the root and flaps the wings from the age value
 * alone, ignoring swing and amount. As a result the wings beat at the same rate whether the insect
 * moves or hovers.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCDragonfly;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Dragonfly model: head, thorax ({@code body}), tail, wings {@code wing_l0..1}, {@code wing_r0..1} (atlas 32x32). */
public class MoCDragonflyModel extends HierarchicalModel<MoCDragonfly> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("dragonfly"), "main");
    private final ModelPart modelRoot;
    /**
     * Index 0 is the front pair (z -1.5), index 1 the rear pair (z 0). Both follow the "wing_l" +
     * i naming.
     */
    private final ModelPart[] wingsL = new ModelPart[2];
    private final ModelPart[] wingsR = new ModelPart[2];

    public MoCDragonflyModel(ModelPart root) {
        this.modelRoot = root;
        for (int i = 0; i < 2; i++) {
            this.wingsL[i] = root.getChild("wing_l" + i);
            this.wingsR[i] = root.getChild("wing_r" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offset(0.0F, 21.0F, -2.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(8, 0)
                .addBox(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 3.0F),
                PartPose.offset(0.0F, 21.0F, 0.0F));
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 6)
                .addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 6.0F),
                PartPose.offset(0.0F, 21.0F, 1.0F));
        for (int i = 0; i < 2; i++) {
            // Texture rows 14 + i * 4 and 22 + i * 4 give the four wings separate bands at 14, 18,
            // 22 and 26. The zero-height boxes draw as flat sheets. The pivot y 20 is the thorax's
            // top face (21 - 1).
            root.addOrReplaceChild("wing_l" + i, CubeListBuilder.create().texOffs(0, 14 + i * 4)
                    .addBox(0.0F, 0.0F, -1.0F, 5.0F, 0.0F, 2.0F), PartPose.offset(1.0F, 20.0F, i * 1.5F - 1.5F));
            root.addOrReplaceChild("wing_r" + i, CubeListBuilder.create().texOffs(0, 22 + i * 4)
                    .addBox(-5.0F, 0.0F, -1.0F, 5.0F, 0.0F, 2.0F), PartPose.offset(-1.0F, 20.0F, i * 1.5F - 1.5F));
        }
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(MoCDragonfly entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        for (int i = 0; i < 2; i++) {
            // i * PI makes the front and rear pairs beat in opposite phase. At age 0 the front
            // flap is 0.3 and the rear is -0.3. cos(age * 2) repeats every π (about 3.14) units of
            // age.
            float flap = Mth.cos(age * 2 + i * Mth.PI) * 0.3F;
            // The left wing takes the negated value, so the wings of a pair move as mirror images
            // about the body.
            wingsL[i].zRot = -flap;
            wingsR[i].zRot = flap;
        }
    }
}
