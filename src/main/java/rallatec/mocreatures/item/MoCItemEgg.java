/*
 * Turns an egg item into a placed egg entity. The static of method builds a stack carrying the egg
 * type in a data component. useOn reads that type back and checks whether the egg needs water.
 * Then, on the server only, it spawns the egg entity in the block beside the clicked face, with
 * the type and the clicking player's owner id copied onto it.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.item.MoCEntityEgg;
import rallatec.mocreatures.registry.MoCComponents;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** The egg item, typed by {@link MoCComponents#EGG_TYPE}; used on a block it lays an egg on the clicked face. */
public class MoCItemEgg extends Item {

    public MoCItemEgg(Item.Properties properties) {
        super(properties);
    }

    /** One egg of the given type; each type stacks apart. */
    public static ItemStack of(int eggType) {
        ItemStack stack = new ItemStack(MoCItems.EGG.get());
        stack.set(MoCComponents.EGG_TYPE.get(), eggType);
        return stack;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        ItemStack stack = context.getItemInHand();
        // A stack without the component reads as type 0.
        int eggType = stack.getOrDefault(MoCComponents.EGG_TYPE.get(), 0);
        // The egg goes in the block beside the clicked face, for example the block above when the
        // top face is clicked.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        // A fish egg is laid only into water; on dry land the egg stays in the hand.
        if (MoCEntityEgg.needsWater(eggType) && !level.getFluidState(pos).is(FluidTags.WATER)) {
            // PASS leaves the stack untouched and lets other handling run.
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            MoCEntityEgg egg = MoCEntities.EGG.get().create(level);
            egg.setEggType(eggType);
            // An owner is only set when a player made the click.
            if (context.getPlayer() != null) egg.setOwner(context.getPlayer().getUUID());
            // Centred on the block in x and z, resting on its floor.
            egg.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
            // A laid egg waits for its hatching even with no player near.
            egg.setPersistenceRequired();
            level.addFreshEntity(egg);
            if (!context.getPlayer().getAbilities().instabuild) stack.shrink(1);
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
