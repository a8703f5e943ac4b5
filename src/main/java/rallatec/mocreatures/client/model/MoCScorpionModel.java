/*
 * Builds a scorpion of body, head, two claws, eight legs, a three-piece tail and three young. It
 * animates from the walk inputs and the renderer-set babies flag. The constructor keeps handles
 * only to the head, legs and young, so the claws and tail keep their built pose. setupAnim turns
 * the head with the view yaw, swings the legs about y in an alternating pattern, and shows or
 * hides the young from babies, which must be set before that call. Unlike the other small models
 * here, it does not scale by age.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.MoCEntityAnimal;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Scorpion model (wild and pet): body, head, claws, legs {@code leg0..leg7}, tail with sting and young
 * {@code baby0..baby2} riding on the back (texture atlas 64x32).
 */
public class MoCScorpionModel<T extends MoCEntityAnimal> extends HierarchicalModel<T> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("scorpion"), "main");
    /** Shows the young on the back; set by the renderer before each draw. */
    public boolean babies;
    private final ModelPart modelRoot;
    private final ModelPart head;
    private final ModelPart[] legs = new ModelPart[8];
    /**
     * Index i matches row i of the at table in createBodyLayer.
     */
    private final ModelPart[] young = new ModelPart[3];

    public MoCScorpionModel(ModelPart root) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        for (int i = 0; i < 8; i++) {
            this.legs[i] = root.getChild("leg" + i);
        }
        for (int i = 0; i < 3; i++) {
            this.young[i] = root.getChild("baby" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-3.0F, -2.0F, -6.0F, 6.0F, 3.0F, 12.0F),
                PartPose.offset(0.0F, 20.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(36, 0)
                .addBox(-2.0F, -1.5F, -3.0F, 4.0F, 2.5F, 3.0F),
                PartPose.offset(0.0F, 20.0F, -6.0F));
        for (int i = 0; i < 2; i++) {
            // Claw i 0 hinges at x 3 and claw i 1 at x -3. The opposite-signed yRot of 0.4 rad
            // mirrors the two claws.
            float side = i == 0 ? 1 : -1;
            root.addOrReplaceChild(i == 0 ? "claw_left" : "claw_right", CubeListBuilder.create().texOffs(36, 6)
                    .addBox(-1.0F, -1.0F, -5.0F, 2.0F, 2.0F, 5.0F)
                    .texOffs(50, 0).addBox(-1.5F, -1.5F, -8.0F, 3.0F, 2.0F, 3.0F),
                    PartPose.offsetAndRotation(side * 3, 20.0F, -6.0F, 0.0F, -side * 0.4F, 0.0F));
        }
        for (int i = 0; i < 8; i++) {
            // side is 1 for even i, so even legs sit at +x and odd legs at -x.
            float side = i % 2 == 0 ? 1 : -1;
            // The boxes reach 5 outward from the body edge at x ±3. z = (i / 2) * 2 - 3 gives rows
            // at -3, -1, 1 and 3. Example: i 5 gives side -1, z 1 and zRot -0.6.
            root.addOrReplaceChild("leg" + i, CubeListBuilder.create().texOffs(0, 15)
                    .addBox(side > 0 ? 0.0F : -5.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F),
                    PartPose.offsetAndRotation(side * 3, 21.0F, (i / 2) * 2 - 3, 0.0F, 0.0F, side * 0.6F));
        }
        // The tail rises to (0, 15, 10), runs forward and hangs the sting over the back.
        root.addOrReplaceChild("tail1", CubeListBuilder.create().texOffs(12, 15)
                .addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 6.0F),
                PartPose.offsetAndRotation(0.0F, 19.0F, 5.5F, 0.75F, 0.0F, 0.0F));
        // tail2 starts where tail1's tip ends, at y 15 and z 10. Its box runs forward 5, to z 5.
        root.addOrReplaceChild("tail2", CubeListBuilder.create().texOffs(28, 15)
                .addBox(-1.0F, -1.0F, -5.0F, 2.0F, 2.0F, 5.0F),
                PartPose.offset(0.0F, 15.0F, 10.0F));
        // The pivot (0, 15, 5) is tail2's front end. The sting hangs 2 down from there.
        root.addOrReplaceChild("sting", CubeListBuilder.create().texOffs(42, 15)
                .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 15.0F, 5.0F));
        // Each row is the {x, z} of one baby. At y 18 they stand on the body's top face (20 - 2),
        // their 1-high boxes filling y 17..18.
        float[][] at = {{-1.5F, -3}, {1.5F, -0.5F}, {-1, 2}};
        for (int i = 0; i < 3; i++) {
            root.addOrReplaceChild("baby" + i, CubeListBuilder.create().texOffs(46, 15)
                    .addBox(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 2.0F),
                    PartPose.offset(at[i][0], 18.0F, at[i][1]));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float swing, float amount, float age, float yaw, float pitch) {
        head.yRot = yaw * Mth.DEG_TO_RAD;
        // Same stride as the roach: the peak yRot is 1.4 × 0.4 = 0.56 rad when amount is 1.
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount * 0.4F;
        // Neighbouring legs, along a side and across the body, step in opposite phase.
        for (int i = 0; i < 8; i++) {
            // For i 0..7, (i + i / 2) gives 0, 1, 3, 4, 6, 7, 9, 10, so the signs are +, -, -, +,
            // +, -, -, +.
            legs[i].yRot = (i + i / 2) % 2 == 0 ? walk : -walk;
        }
        for (ModelPart baby : young) {
            // Set every frame, so a change to babies shows on the next draw.
            baby.visible = babies;
        }
    }
}
