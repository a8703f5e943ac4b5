/*
 * Shared base for fish models. It keeps the root and the part named "tail", which every subclass
 * layer must define, or the lookup fails. Each frame setupAnim applies the shared age scaling,
 * then sets the tail's yaw from age alone. beat sets the speed and sweep sets the size of the
 * swing.
 */
package rallatec.mocreatures.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Base of the fish models: a {@code tail} fin swinging side to side with age, by cos(age * beat) * sweep. */
public abstract class MoCFinnedModel<E extends Entity> extends HierarchicalModel<E> {

    protected final ModelPart modelRoot;
    protected final ModelPart tail;
    private final float beat;
    private final float sweep;

    protected MoCFinnedModel(ModelPart root, float beat, float sweep) {
        this.modelRoot = root;
        this.tail = root.getChild("tail");
        this.beat = beat;
        this.sweep = sweep;
    }

    public ModelPart root() { return modelRoot; }

    @Override
    public void setupAnim(E entity, float swing, float amount, float age, float yaw, float pitch) {
        MoCQuadrupedModel.scaleByAge(modelRoot, entity);
        // With beat 0.5 and sweep 0.3, age 0 gives yaw 0.3. With beat 0 the result is the constant
        // sweep.
        tail.yRot = Mth.cos(age * beat) * sweep;
    }
}
