/*
 * Describes the fox mesh for MoCQuadrupedModel. Head, body and tail are declared here, and the
 * four legs come from the shared addLegs helper. There is no setupAnim override, so every movement
 * comes from the base class. The true given to the constructor matches the true given to addLegs,
 * and every model shown keeps these two flags equal.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCFox;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Fox model: head with snout and ears, body, four legs and a bushy tail (texture atlas 64x32). */
public class MoCFoxModel extends MoCQuadrupedModel<MoCFox> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("fox"), "main");

    public MoCFoxModel(ModelPart root) {
        super(root, true);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Snout and ears are boxes on the head part, so they turn with it. The snout spans z -7 to
        // -4, just in front of the skull at -4 to 0. The second ear reuses the last texOffs(28,
        // 0), because the builder keeps the current offset.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-2.5F, -2.5F, -4.0F, 5.0F, 4.0F, 4.0F)
                .texOffs(18, 0).addBox(-1.0F, -0.5F, -7.0F, 2.0F, 2.0F, 3.0F)
                .texOffs(28, 0).addBox(-2.5F, -4.5F, -2.0F, 2.0F, 2.0F, 1.0F)
                .addBox(0.5F, -4.5F, -2.0F, 2.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 15.0F, -4.5F));
        // The body spans y 14 to 19 and z -4.5 to 5.5. The head pivot at z -4.5 sits on its front
        // face, and the tail pivot at z 5.5 sits on its rear face.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 8)
                .addBox(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 10.0F),
                PartPose.offset(0.0F, 16.5F, 0.5F));
        // With y pointing down, a negative xRot tips a rearward box downward, so -0.6 makes the
        // tail droop behind the fox.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(30, 8)
                .addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 7.0F),
                PartPose.offsetAndRotation(0.0F, 15.0F, 5.5F, -0.6F, 0.0F, 0.0F));
        // In every quadruped shown, the second number plus the leg box's height is 24: fox 19 + 5,
        // goat 16 + 8, horse 14 + 10. Change the two together.
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 23)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F), -1.5F, 19, -3, 4);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
