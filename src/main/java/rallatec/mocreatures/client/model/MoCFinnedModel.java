package rallatec.mocreatures.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Base of the fish models: a {@code tail} fin swinging side to side with age, by cos(age * beat) * sweep. */
public abstract class MoCFinnedModel<E extends Entity> extends HierarchicalModel<E> {

    protected final ModelPart modelRoot, tail;
    private final float beat, sweep;

    protected MoCFinnedModel(ModelPart root, float beat, float sweep) {
        modelRoot = root;
        tail = root.getChild("tail");
        this.beat = beat;
        this.sweep = sweep;
    }

    public ModelPart root() { return modelRoot; }

    @Override
    public void setupAnim(E entity, float swing, float amount, float age, float yaw, float pitch) {
        tail.yRot = Mth.cos(age * beat) * sweep;
    }
}
