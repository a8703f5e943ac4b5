/*
 * Base for the flying insect models: setupAnim scales the root for the creature's age through
 * MoCQuadrupedModel and then flaps the two wings about z by a cosine of age, with speed and
 * amplitude fixed per subclass.
 */
package rallatec.mocreatures.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Base of the flying insect models: wings {@code wing_l, wing_r} flapping with age, by cos(age * beat) * spread. */
public abstract class MoCWingedModel<E extends Entity> extends HierarchicalModel<E> {

    protected final ModelPart modelRoot;
    protected final ModelPart wingL;
    protected final ModelPart wingR;
    /**
     * Radians of flap phase per tick of age.
     */
    private final float beat;
    /**
     * Peak wing angle in radians.
     */
    private final float spread;

    protected MoCWingedModel(ModelPart root, float beat, float spread) {
        this.modelRoot = root;
        this.wingL = root.getChild("wing_l");
        this.wingR = root.getChild("wing_r");
        this.beat = beat;
        this.spread = spread;
    }

    public ModelPart root() { return modelRoot; }

    /** Sets the wings' z rotation: {@code -flap} on the left, {@code flap} on the right. */
    protected void flap(float flap) {
        wingL.zRot = -flap;
        wingR.zRot = flap;
    }

    @Override
    public void setupAnim(E entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // With beat 2 and spread 0.5, age 0 gives flap 0.5, so wing_l turns to -0.5 and wing_r to
        // 0.5.
        flap(Mth.cos(age * beat) * spread);
    }
}
