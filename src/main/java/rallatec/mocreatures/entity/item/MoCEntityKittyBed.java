/*
 * Concrete kitty bed entity that adds nothing to the furniture base; only its registered entity
 * type sets it apart.
 */
package rallatec.mocreatures.entity.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A kitty bed, placed by its item. */
public class MoCEntityKittyBed extends MoCEntityFurniture {

    public MoCEntityKittyBed(EntityType<? extends MoCEntityKittyBed> type, Level level) {
        super(type, level);
    }
}
