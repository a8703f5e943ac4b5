/*
 * Gives the jellyfish a bell part over one tentacle part, and extends HierarchicalModel directly,
 * keeping the baked root for root(). setupAnim only sizes the model by age through
 * MoCQuadrupedModel.scaleByAge and sets no rotations. Both parts therefore stay in their baked
 * poses, and the model never moves by itself.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCJellyFish;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Jellyfish model: a bell ({@code body}) over five hanging tentacles (texture atlas 64x32). */
public class MoCJellyFishModel extends HierarchicalModel<MoCJellyFish> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("jellyfish"), "main");
    private final ModelPart modelRoot;

    public MoCJellyFishModel(ModelPart root) {
        this.modelRoot = root;
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The bell spans y 11 to 16, a full 8x8 in plan centred on the axis.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, 0.0F, -4.0F, 8.0F, 5.0F, 8.0F),
                PartPose.offset(0.0F, 11.0F, 0.0F));
        // The tentacle part's pivot at y 16 is the bell's underside, and each 8-long strand hangs
        // down to y 24. Four strands sit at the corners (x and z at -3 or 2), and one is centred.
        // All five share texOffs(0, 16) and move as one part.
        root.addOrReplaceChild("tentacles", CubeListBuilder.create().texOffs(0, 16)
                .addBox(-3.0F, 0.0F, -3.0F, 1.0F, 8.0F, 1.0F)
                .addBox(2.0F, 0.0F, -3.0F, 1.0F, 8.0F, 1.0F).addBox(-3.0F, 0.0F, 2.0F, 1.0F, 8.0F, 1.0F)
                .addBox(2.0F, 0.0F, 2.0F, 1.0F, 8.0F, 1.0F)
                .addBox(-0.5F, 0.0F, -0.5F, 1.0F, 8.0F, 1.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCJellyFish entity, float swing, float amount, float age, float yaw, float pitch) {
        // This static helper is borrowed from MoCQuadrupedModel, so the jellyfish sizes by age the
        // same way the maggot does.
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
    }
}
