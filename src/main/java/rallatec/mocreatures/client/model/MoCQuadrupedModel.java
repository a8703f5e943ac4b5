/*
 * Shared base for models with a head and four legs. Subclasses build their meshes with addLegs and
 * pass the baked root to the constructor, which fetches the parts by the same names. Each frame,
 * setupAnim first scales the root by the entity's age, then turns the head to the view angles and
 * swings all legs on one cosine wave with diagonal legs in phase. scaleByAge is also called
 * directly by models that do not extend this class.
 */
package rallatec.mocreatures.client.model;

import rallatec.mocreatures.entity.MoCEntityAnimal;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Base of the four-legged models: a turning {@code head} and four legs walking in diagonal pairs. */
public abstract class MoCQuadrupedModel<E extends Entity> extends HierarchicalModel<E> {

    /**
     * The index order fixes each leg's identity: 0 and 1 are front, 2 and 3 hind, and even indices
     * get +x in addLegs.
     */
    protected static final String[] LEGS = {"right_front_leg", "left_front_leg", "right_hind_leg", "left_hind_leg"};
    protected final ModelPart modelRoot;
    protected final ModelPart head;
    /**
     * Filled in the same order addLegs creates the legs, so legs[i] is the part that addLegs posed
     * in iteration i.
     */
    protected final ModelPart[] legs = new ModelPart[4];

    /** The legs are {@code leg0..leg3}, left side first, or when {@code named} the {@link #LEGS}, right side first. */
    protected MoCQuadrupedModel(ModelPart root, boolean named) {
        this.modelRoot = root;
        this.head = root.getChild("head");
        for (int i = 0; i < 4; i++) {
            // ModelPart.getChild throws if the name is missing, so the mesh must define all four
            // legs under the naming that named selects.
            this.legs[i] = root.getChild(named ? LEGS[i] : "leg" + i);
        }
    }

    public ModelPart root() { return modelRoot; }

    /** Adds the legs in order: {@code leg} pivoting at (x, y, front), then mirrored in x, then the same at hind. */
    protected static void addLegs(PartDefinition root, boolean named, CubeListBuilder leg, float x, float y,
                                  float front, float hind) {
        for (int i = 0; i < 4; i++) {
            // Example: x 2, front -3.5, hind 3.5 gives leg0 at (2, y, -3.5), leg1 at (-2, y,
            // -3.5), leg2 at (2, y, 3.5) and leg3 at (-2, y, 3.5). All four use the same cube
            // builder.
            root.addOrReplaceChild(named ? LEGS[i] : "leg" + i, leg,
                    PartPose.offset(i % 2 == 0 ? x : -x, y, i < 2 ? front : hind));
        }
    }

    /** Scales the whole model, {@code root}, about the feet (y 24). */
    static void scaleAtFeet(ModelPart root, float scale) {
        root.xScale = scale;
        root.yScale = scale;
        root.zScale = scale;
        // Scaling alone would shrink the model toward y 0, its top. Moving the root down by 24 *
        // (1 - scale) keeps y 24 in place. Example: scale 0.5 sets root.y to 12, and a point at 24
        // maps to 12 + 0.5 * 24 = 24.
        root.y = 24 * (1 - scale);
    }

    /** Draws an animal at its age scale, so babies are small; creatures with no age at full size. */
    static void scaleByAge(ModelPart root, Entity entity) {
        // Entities that are not MoCEntityAnimal get 1, which leaves root.y at 0 and the size
        // unchanged.
        scaleAtFeet(root, entity instanceof MoCEntityAnimal animal ? animal.getAgeScale() : 1.0F);
    }

    /** Wings folded back on the ground; spread in the air and beating by cos(age * beat) * spread. */
    protected static void flyWings(ModelPart left, ModelPart right, boolean flying, float age, float beat,
                                   float spread) {
        // Example: with spread 0.5 and a cosine of 1, flap is 0.5, so left zRot becomes -0.7 and
        // right zRot 0.7. On the ground flap is 0 and the zRot values stay at -0.2 and 0.2.
        float flap = flying ? Mth.cos(age * beat) * spread : 0;
        left.yRot = flying ? 0 : -1.3F;
        // The right wing always mirrors the left, so the yRot choice is made only once.
        right.yRot = -left.yRot;
        left.zRot = -0.2F - flap;
        right.zRot = 0.2F + flap;
    }

    @Override
    public void setupAnim(E entity, float swing, float amount, float age, float yaw, float pitch) {
        scaleByAge(modelRoot, entity);
        head.yRot = yaw * Mth.DEG_TO_RAD;
        head.xRot = pitch * Mth.DEG_TO_RAD;
        // 0.6662 sets the stride frequency and 1.4 the peak angle. amount scales both, so with
        // amount 0 every leg hangs straight.
        float walk = Mth.cos(swing * 0.6662F) * 1.4F * amount;
        for (int i = 0; i < 4; i++) {
            // Legs 0 and 3 share one sign and legs 1 and 2 the other. In addLegs order these are
            // the diagonal pairs: front +x with hind -x, and front -x with hind +x.
            legs[i].xRot = i == 0 || i == 3 ? walk : -walk;
        }
    }
}
