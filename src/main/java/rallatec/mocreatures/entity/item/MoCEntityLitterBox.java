/*
 * Concrete litter box entity with no behaviour of its own; only its registered entity type sets it
 * apart from other furniture.
 */
package rallatec.mocreatures.entity.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A litter box, placed by its item. */
public class MoCEntityLitterBox extends MoCEntityFurniture {

    public MoCEntityLitterBox(EntityType<? extends MoCEntityLitterBox> type, Level level) {
        super(type, level);
    }
}
