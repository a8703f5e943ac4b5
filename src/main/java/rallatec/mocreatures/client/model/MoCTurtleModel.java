/*
 * Defines the turtle's model: a fixed mesh of shell, head, tail and four legs baked from LAYER,
 * and a per-frame pose that runs the shared quadruped animation and then shows or hides every part
 * but the shell. The constructor keeps the tail itself, while head and legs come from
 * MoCQuadrupedModel. Only the entity's hiding state decides what shows, so the shell alone is left
 * as it is.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCTurtle;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Turtle model: shell, head, tail and legs {@code leg0..leg3}, all but the shell hidden in hiding (atlas 64x32). */
public class MoCTurtleModel extends MoCQuadrupedModel<MoCTurtle> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("turtle"), "main");
    private final ModelPart tail;

    public MoCTurtleModel(ModelPart root) {
        super(root, false);
        this.tail = root.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // After the offset of 21, the shell's top box spans y 17.5 to 21.5, and the flat bottom
        // plate below it fills y 21.5 to 22.5.
        root.addOrReplaceChild("shell", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.5F, -3.5F, -5.0F, 9.0F, 4.0F, 10.0F)
                .texOffs(0, 14).addBox(-4.0F, 0.5F, -4.5F, 8.0F, 1.0F, 9.0F), PartPose.offset(0.0F, 21.0F, 0.0F));
        // Pivoted at z -5, the shell's front face, so the head box reaches forward from there to z
        // -9.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(38, 0)
                .addBox(-1.5F, -1.5F, -4.0F, 3.0F, 3.0F, 4.0F),
                PartPose.offset(0.0F, 21.0F, -5.0F));
        // Pivoted at z 5, the shell's back face, so the tail box runs out behind it to z 7.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(46, 7)
                .addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 2.0F),
                PartPose.offset(0.0F, 21.5F, 5.0F));
        addLegs(root, false, CubeListBuilder.create().texOffs(38, 7)
                .addBox(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F), 3.5F, 22, -3.5F, 3.5F);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(MoCTurtle entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // Set after the super call, so the parts the shared animation has just posed are then
        // shown or hidden by this one flag.
        boolean out = !entity.isHiding();
        head.visible = out;
        tail.visible = out;
        for (ModelPart leg : legs) {
            leg.visible = out;
        }
    }
}
