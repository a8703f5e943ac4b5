/*
 * Wild, flying manticore entity on MoCVariantAnimal with four variants that hunts players and
 * accepts no food. On death it drops its usual loot and then an egg whose type is derived from its
 * variant. MoCManticorePet reads its attributes from this class.
 */
package rallatec.mocreatures.entity.passive;

import rallatec.mocreatures.entity.MoCVariantAnimal;
import rallatec.mocreatures.item.MoCItemEgg;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A wild manticore in one of four coats; tame ones hatch from its egg as MoCManticorePet. */
public class MoCManticore extends MoCVariantAnimal {

    public MoCManticore(EntityType<? extends MoCManticore> type, Level level) {
        super(type, level, 4);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // MoCManticorePet returns this same builder, so any change here also changes the tame one.
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.FLYING_SPEED, 1.0);
    }

    @Override
    protected boolean fliesFree() {
        return true;
    }

    @Override
    protected boolean huntsPlayers() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Breeds a new wild manticore.
        return MoCEntities.MANTICORE.get().create(level);
    }

    /** Never tamed itself, it drops its egg, types 62 to 65 for coats 1 to 4, which hatches one tame. */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Parent loot drops first, then the egg.
        super.dropCustomDeathLoot(level, source, recentlyHit);
        // 61 plus the variant gives the egg type: variant 3 yields 61 + 3 = 64.
        spawnAtLocation(MoCItemEgg.of(61 + getVariant()));
    }
}
