/*
 * Ostrich entity on MoCVariantTameable with eight variants, rideable, with an 18-slot inventory.
 * Any of five seed kinds is both its food and a taming item. After the parent's tick, a tamed,
 * fully grown ostrich on the server may drop an egg; every other tick adds nothing.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantTameable;
import rallatec.mocreatures.item.MoCItemEgg;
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

/** An ostrich in one of eight plumages: a pet and a mount that carries a chest. */
public class MoCOstrich extends MoCVariantTameable {

    public MoCOstrich(EntityType<? extends MoCOstrich> type, Level level) {
        // 8 variants, one per plumage.
        super(type, level, 8);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.35);
    }

    @Override
    public boolean rideableEntity() {
        return true;
    }

    // Two rows, as the big cat carries.
    @Override
    public int getMaxInventorySize() {
        // Nine slots a row.
        return 18;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Any of five seed items counts.
        return stack.is(Items.WHEAT_SEEDS) || stack.is(Items.BEETROOT_SEEDS) || stack.is(Items.MELON_SEEDS)
                || stack.is(Items.PUMPKIN_SEEDS) || stack.is(Items.TORCHFLOWER_SEEDS);
    }

    @Override
    protected boolean isTamingItem(ItemStack stack) {
        // Any seed tames, as does whatever the parent accepts.
        return isFood(stack) || super.isTamingItem(stack);
    }

    @Override
    public void tick() {
        // The parent tick runs first, then the egg roll.
        super.tick();
        // Tamed and grown, it lays an egg (type 33) with a chance of 1 in 12000 a tick, about every ten minutes.
        if (!level().isClientSide() && isTamed() && isFullyGrown() && random.nextInt(12000) == 0) {
            // The random roll comes last in the condition, so only tamed, grown ostriches on the
            // server roll at all; the egg drops where the ostrich stands.
            spawnAtLocation(MoCItemEgg.of(33));
        }
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Plain new ostrich; no parent trait is copied.
        return MoCEntities.OSTRICH.get().create(level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return MoCSounds.OSTRICH_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return MoCSounds.OSTRICH_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return MoCSounds.OSTRICH_DEATH.get();
    }
}
