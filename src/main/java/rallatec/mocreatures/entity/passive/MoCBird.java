/*
 * Defines a tameable small bird with six colour variants that flies freely and can ride a player.
 * The same seeds serve as food and as taming items. The ambient call is chosen from the current
 * variant on every call, so a change of variant is heard on the next sound.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A small bird in one of six colours; tamed, it perches on its owner. */
public class MoCBird extends MoCVariantTameable {

    public MoCBird(EntityType<? extends MoCBird> type, Level level) {
        // 6 variants. The switch below names 1 to 5, and 6 takes the default.
        super(type, level, 6);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FLYING_SPEED, 0.6);
    }

    @Override
    public boolean canRidePlayer() {
        // True opts this bird into the base's riding of a player.
        return true;
    }

    @Override
    protected boolean fliesFree() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // All five seed items count; wheat and other crops do not.
        return stack.is(Items.WHEAT_SEEDS) || stack.is(Items.BEETROOT_SEEDS) || stack.is(Items.MELON_SEEDS)
                || stack.is(Items.PUMPKIN_SEEDS) || stack.is(Items.TORCHFLOWER_SEEDS);
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Food also tames; other stacks fall through to the base's check.
        return isFood(stack) || super.isTamingItem(stack);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.BIRD.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Each colour sings its own call; the cases follow the renderer's order.
        return (switch (getVariant()) {
            // Each case picks a registry holder, and the .get() after the switch resolves only the
            // one chosen to its SoundEvent.
            case 1 -> MoCSounds.BIRD_BLACK;
            case 2 -> MoCSounds.BIRD_BLUE;
            case 3 -> MoCSounds.BIRD_GREEN;
            case 4 -> MoCSounds.BIRD_RED;
            case 5 -> MoCSounds.BIRD_WHITE;
            // Takes variant 6 and any other value, such as 0, so every bird always has a call.
            default -> MoCSounds.BIRD_YELLOW;
        }).get();
    }
}
