/*
 * Defines and animates the big cats: the quadruped body plus a chest and wings that appear only
 * when the entity has them. setupAnim runs the quadruped pose first, then rescales the root by age
 * and species, switches the optional parts on or off and moves the wings. renderToBuffer
 * multiplies the public alpha into the colour's alpha byte, so the renderer can fade the model by
 * setting the field before drawing.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.entity.passive.MoCBigCat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/** Big cat model: head, body, four legs, tail, wings for winged cats and a chest (texture atlas 128x64). */
public class MoCBigCatModel<T extends MoCBigCat> extends MoCQuadrupedModel<T> {

    /**
     * Key under which this layer is registered; subclasses with another T share it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(MoCreatures.id("big_cat"), "main");

    /** Opacity multiplied into the colour; the renderer lowers it for ghosts and resets it. */
    public float alpha = 1.0F;
    /**
     * The wings and the chest are held here because their visibility and angles change every
     * frame.
     */
    private final ModelPart wingL;
    private final ModelPart wingR;
    private final ModelPart chest;

    public MoCBigCatModel(ModelPart root) {
        // The head, body, tail and legs are handled by MoCQuadrupedModel.
        super(root, true);
        this.wingL = root.getChild("wing_l");
        this.wingR = root.getChild("wing_r");
        this.chest = root.getChild("chest");
    }

    /**
     * Dimensions are in model pixels relative to each part's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // One part holds the head, a snout and two ears, the ears sharing texOffs 100,0.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(60, 0)
                .addBox(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F)
                .texOffs(88, 0).addBox(-2.0F, 0.0F, -8.0F, 4.0F, 3.0F, 2.0F)
                .texOffs(100, 0).addBox(-4.0F, -6.0F, -3.0F, 2.0F, 2.0F, 1.0F)
                .addBox(2.0F, -6.0F, -3.0F, 2.0F, 2.0F, 1.0F), PartPose.offset(0.0F, 9.0F, -9.5F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -4.5F, -10.0F, 10.0F, 9.0F, 20.0F),
                PartPose.offset(0.0F, 10.5F, 0.5F));
        // The tail starts at the body's rear and is tilted -0.7 rad about x.
        root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(60, 14)
                .addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 12.0F),
                PartPose.offsetAndRotation(0.0F, 7.0F, 10.5F, -0.7F, 0.0F, 0.0F));
        // The chest box sits on top of the back; it is always built but shown only for chested
        // cats.
        root.addOrReplaceChild("chest", CubeListBuilder.create().texOffs(16, 29)
                .addBox(-3.5F, -4.0F, -3.0F, 7.0F, 4.0F, 6.0F),
                PartPose.offset(0.0F, 6.0F, 6.0F));
        // The wing pivots are at x ±5, the body's sides; each wing reaches 12 pixels outward.
        root.addOrReplaceChild("wing_l", CubeListBuilder.create().texOffs(0, 42)
                .addBox(0.0F, -0.5F, 0.0F, 12.0F, 1.0F, 10.0F),
                PartPose.offset(5.0F, 7.0F, -4.0F));
        root.addOrReplaceChild("wing_r", CubeListBuilder.create().texOffs(44, 42)
                .addBox(-12.0F, -0.5F, 0.0F, 12.0F, 1.0F, 10.0F),
                PartPose.offset(-5.0F, 7.0F, -4.0F));
        // One cube list is shared by all four legs.
        addLegs(root, true, CubeListBuilder.create().texOffs(0, 29)
                .addBox(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F), -3.5F, 15, -7, 8);
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float swing, float amount, float age, float yaw, float pitch) {
        // The quadruped pose comes first, so the scale set below replaces any root scale it
        // applied.
        super.setupAnim(entity, swing, amount, age, yaw, pitch);
        // The renderer applies no scale: scale the root about the feet (y 24) by age and species.
        scaleAtFeet(modelRoot, entity.getAgeScale() * entity.getSpeciesScale());
        // Visibility is set every frame, so a change in the entity's state shows on the next
        // frame.
        chest.visible = entity.isChested();
        wingL.visible = entity.isFlyer();
        // Both wings always share one visibility.
        wingR.visible = wingL.visible;
        // The wings beat in the air and rest half raised on the ground.
        float wing = entity.onGround() ? 0.8F : Mth.cos(age * 0.6F) * 0.7F;
        // Opposite signs make the wings mirror each other about the body.
        wingL.zRot = -wing;
        wingR.zRot = wing;
    }

    @Override
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        // Unsigned shift takes the alpha byte (0 to 255); with colour 0xFFFFFFFF and alpha 0.5
        // this gives 127.
        int a = (int) ((color >>> 24) * alpha);
        // The red, green and blue bytes are kept; only the alpha byte is replaced, giving
        // 0x7FFFFFFF in the example.
        root().render(pose, buffer, light, overlay, (a << 24) | (color & 0xFFFFFF));
    }
}
