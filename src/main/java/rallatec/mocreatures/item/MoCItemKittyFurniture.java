/*
 * One item class serves every furniture piece. The entity type is held as a supplier and resolved
 * only when the item is used on the server, where the entity is spawned and one item is used up.
 */
package rallatec.mocreatures.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Kitty bed or litter box item: used on a block, it places its entity on the clicked face, used up unless creative. */
public class MoCItemKittyFurniture extends Item {

    /**
     * A supplier, so the item can be built before the entity type is registered and reads it only
     * when used.
     */
    private final Supplier<? extends EntityType<?>> type;

    public MoCItemKittyFurniture(Supplier<? extends EntityType<?>> type, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!level.isClientSide()) {
            BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
            Entity furniture = type.get().create(level);
            // Centred in x and z on the block beside the clicked face, standing on its floor.
            furniture.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
            level.addFreshEntity(furniture);
            if (!context.getPlayer().getAbilities().instabuild) context.getItemInHand().shrink(1);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
