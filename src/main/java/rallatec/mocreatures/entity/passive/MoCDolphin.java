/*
 * Defines a tameable, rideable dolphin with six colours. Taming works by trust: trustFrom scores
 * each offered stack and trustToTame sets the mark, so every cod or salmon counts 1 toward 5. Cod
 * and salmon are also its breeding food.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCSounds;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A dolphin in one of six colours that its owner rides. */
public class MoCDolphin extends MoCVariantTameable {

    public MoCDolphin(EntityType<? extends MoCDolphin> type, Level level) {
        super(type, level, 6);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 20 health is ten hearts; a speed of 0.4 is the fastest of all these creatures.
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.4);
    }

    // Ridden like the other mounts: owned, grown and saddled.
    @Override
    public boolean rideableEntity() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Cod and salmon both count; no other fish is listed.
        return stack.is(Items.COD) || stack.is(Items.SALMON);
    }

    // Raw fish given again and again; at five it trusts the feeder.
    @Override
    protected int trustFrom(ItemStack stack) {
        // Any other stack scores 0. For example, three cod and two salmon make 1+1+1+1+1 = 5.
        return isFood(stack) ? 1 : 0;
    }

    @Override
    protected int trustToTame() {
        // Each fish scores exactly 1, so raising this number raises the fish needed one for one.
        return 5;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return MoCEntities.DOLPHIN.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.DOLPHIN_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.DOLPHIN_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.DOLPHIN_DEATH.get();
    }
}
