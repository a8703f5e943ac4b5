/*
 * Defines the egg's client model: one "egg" part made of a 4x4x4 shell topped by a 3x3 cap, on a
 * 32x16 texture. The constructor only stores the root. setupAnim is empty, so unlike the other
 * models here no age scaling or movement is ever applied.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.item.MoCEntityEgg;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Egg model: one {@code egg} part, a shell with a narrower cap (texture atlas 32x16). */
public class MoCEggModel extends HierarchicalModel<MoCEntityEgg> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("egg"), "main");
    private final ModelPart modelRoot;

    public MoCEggModel(ModelPart root) {
        this.modelRoot = root;
    }

    public ModelPart root() { return modelRoot; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The pivot sits at y 24 and both boxes extend upward: the shell from -4 to 0 and the cap
        // from -5 to -4. The egg therefore rests with its base at the pivot height.
        root.addOrReplaceChild("egg", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F)
                .texOffs(16, 0).addBox(-1.5F, -5.0F, -1.5F, 3.0F, 1.0F, 3.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        return LayerDefinition.create(mesh, 32, 16);
    }

    /**
     * Empty by design of the shown code; the part always keeps its bind pose.
     */
    @Override
    public void setupAnim(MoCEntityEgg entity, float swing, float amount, float age, float yaw, float pitch) {
    }
}
