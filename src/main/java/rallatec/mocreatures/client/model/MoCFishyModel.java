/*
 * Builds the small fish's geometry for a 32x16 texture and replaces the base tail motion with one
 * driven by movement. The constructor passes beat 0 and sweep 0, so MoCFinnedModel first sets the
 * tail to cos(0) * 0 = 0. The override then overwrites that yaw from swing and amount. As a result
 * the tail moves only while the fish swims.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCFishy;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Small fish model: narrow body with flat dorsal fin and a flat tail fin (texture atlas 32x16). */
public class MoCFishyModel extends MoCFinnedModel<MoCFishy> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("fishy"), "main");

    public MoCFishyModel(ModelPart root) {
        // With beat and sweep both 0, the base tail swing always comes out as 0.
        super(root, 0, 0);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Zero-width fins draw as flat sheets.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-0.5F, -1.5F, -2.5F, 1.0F, 3.0F, 5.0F)
                .texOffs(12, 0).addBox(0.0F, -2.5F, -1.0F, 0.0F, 1.0F, 2.0F), PartPose.offset(0.0F, 22.5F, 0.0F));
        // The pivot at z 2.5 is the body's back face, since the body spans z -2.5 to 2.5.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 8)
                .addBox(0.0F, -1.5F, 0.0F, 0.0F, 3.0F, 3.0F),
                PartPose.offset(0.0F, 22.5F, 2.5F));
        return LayerDefinition.create(mesh, 32, 16);
    }

    @Override
    public void setupAnim(MoCFishy entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // This runs after the base call, so it alone decides the tail's yaw. At swing 0 and amount
        // 1 the yaw is 1.4 rad; at amount 0 the tail hangs straight.
        tail.yRot = Mth.cos(swing * 0.6662F) * 1.4F * amount;
    }
}
