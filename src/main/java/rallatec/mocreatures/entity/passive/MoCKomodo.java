/*
 * Komodo entity on MoCEntityTameableAnimal that can be saddled and ridden, eats beef, and names a
 * fixed wild egg type. Each click goes first to the parent's saddle-and-ride handling with the
 * held stack, and falls back to the general interaction only when that returns PASS, so a click is
 * never handled twice.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A komodo dragon, a pet and a mount. */
public class MoCKomodo extends MoCEntityTameableAnimal {

    public MoCKomodo(EntityType<? extends MoCKomodo> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // PASS means the ride handling did nothing with the click, so the parent's usual
        // mobInteract runs instead; any other result is returned as is.
        InteractionResult ride = handleSaddleAndRide(player, player.getItemInHand(hand));
        return ride != InteractionResult.PASS ? ride : super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Raw beef is the only food.
        return stack.is(Items.BEEF);
    }

    @Override
    protected int getWildEggDropType() {
        // Egg type 31, the same for every komodo.
        return 31;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.KOMODO.get().create(level);
    }
}
