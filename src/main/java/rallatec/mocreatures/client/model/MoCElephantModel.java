/*
 * Supplies the elephant's geometry for a 128x128 texture and toggles the tusks on top of the
 * shared four-legged model. createBodyLayer nests the tusks under the head, so they turn with it.
 * The constructor reaches them through the base class's head field. Each frame setupAnim lets
 * MoCQuadrupedModel pose the model, then shows or hides the tusks from the entity's tusk value.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCElephant;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Elephant and mammoth model: head with trunk, tusks and ears, body, four legs and a tail (texture atlas 128x128). */
public class MoCElephantModel extends MoCQuadrupedModel<MoCElephant> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("elephant"), "main");

    /**
     * A child of the head, so the base class's head rotation carries the tusks along.
     */
    private final ModelPart tusks;

    public MoCElephantModel(ModelPart root) {
        super(root, true);
        // The tusks are fetched from the head, not the root, because they are nested there. A
        // lookup on the root would not find them.
        this.tusks = this.head.getChild("tusks");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head box is followed by the trunk, which hangs from y 4 to 18. Two thin 7x12x1 ears
        // stand out at x 6 to 13 and -13 to -6.
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 46).addBox(-6.0F, -7.0F, -7.0F, 12.0F, 13.0F, 7.0F)
                        .texOffs(40, 46).addBox(-2.0F, 4.0F, -9.0F, 4.0F, 14.0F, 3.0F)
                        .texOffs(76, 46).addBox(6.0F, -7.0F, -3.0F, 7.0F, 12.0F, 1.0F)
                        .addBox(-13.0F, -7.0F, -3.0F, 7.0F, 12.0F, 1.0F),
                PartPose.offset(0.0F, -6.0F, -13.0F));
        // The tusks use PartPose.ZERO, so they share the head's pivot and rotation exactly and add
        // none of their own.
        head.addOrReplaceChild("tusks",
                CubeListBuilder.create().texOffs(56, 46).addBox(-5.0F, 5.0F, -11.0F, 2.0F, 2.0F, 6.0F)
                        .addBox(3.0F, 5.0F, -11.0F, 2.0F, 2.0F, 6.0F),
                PartPose.ZERO);
        // The body is 26 deep, spanning z -13 to 13 around its pivot.
        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-9.0F, -10.0F, -13.0F, 18.0F, 20.0F, 26.0F),
                PartPose.offset(0.0F, -2.0F, 0.0F));
        // The pivot at z 13 is the body's back face. The tail tilts a fixed 0.2 rad that nothing
        // in this class changes.
        root.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(30, 66).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 10.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, -6.0F, 13.0F, 0.2F, 0.0F, 0.0F));
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 66).addBox(-3.5F, 0.0F, -3.5F, 7.0F, 16.0F, 7.0F),
                -5.5F, 8.0F, -8.0F, 8.0F);
        return LayerDefinition.create(mesh, 128, 128);
    }

    /** The tusks show only when the elephant has them fitted. */
    @Override
    public void setupAnim(MoCElephant entity, float swing, float amount, float age, float yaw, float pitch) {
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The value is assigned on every call, true or false, so visibility always reflects the
        // entity being posed. A tusk value of 0 or below hides them.
        this.tusks.visible = entity.getTusks() > 0;
    }
}
