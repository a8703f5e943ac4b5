/*
 * Makes an egg mob that counts up to hatching and then replaces itself with a creature. The egg
 * type, set from outside, selects a row of TABLE giving the creature type, the variant and whether
 * the egg needs water; tick counts only on the server and, for water eggs, only while in water. On
 * hatching a manticore may be tamed to the stored owner within the pet cap MoCPetData keeps. Type,
 * count and owner go into the save so a reloaded egg carries on.
 */
package rallatec.mocreatures.entity.item;

import rallatec.mocreatures.entity.MoCVariantMob;
import rallatec.mocreatures.entity.passive.MoCManticorePet;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCPetData;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * An egg laid by the egg item. After {@link #HATCH_TICKS} it hatches into the creature of its egg type where it
 * lay, and is gone; fish eggs only count the time they spend in water.
 */
public class MoCEntityEgg extends Mob {

    /**
     * At 20 ticks a second, 600 ticks are 30 seconds of counted time.
     */
    public static final int HATCH_TICKS = 600;

    /** Egg types first to last hatch into the type, the n-th as variant firstVariant + n; 0 keeps its own roll. */
    private record Hatch(int first, int last, Supplier<? extends EntityType<? extends Mob>> type,
            int firstVariant, boolean water) {}

    /**
     * The creative tab's egg types: one group per creature, one type per variant in its renderer's order; the
     * piranha (small fish 8) has its own type 90.
     */
    private static final List<Hatch> TABLE = List.of(
            new Hatch(1, 1, MoCEntities.FISHY, 0, true),
            new Hatch(11, 11, MoCEntities.SHARK, 0, true),
            new Hatch(21, 28, MoCEntities.SNAKE, 1, false),
            new Hatch(31, 31, MoCEntities.KOMODO, 0, false),
            new Hatch(33, 33, MoCEntities.OSTRICH, 0, false),
            new Hatch(41, 45, MoCEntities.PET_SCORPION, 1, false),
            new Hatch(50, 61, MoCEntities.WYVERN, 1, false),
            new Hatch(62, 65, MoCEntities.MANTICORE_PET, 1, false),
            new Hatch(70, 72, MoCEntities.MEDIUM_FISH, 1, true),
            new Hatch(80, 86, MoCEntities.SMALL_FISH, 1, true),
            new Hatch(90, 90, MoCEntities.SMALL_FISH, 8, true));

    /**
     * Starts at 0, which matches no row, so an egg whose type is never set breaks without a
     * hatchling once counted down.
     */
    private int eggType;
    /**
     * Counts only the ticks that pass the checks in tick, and is saved so progress survives a
     * reload.
     */
    private int hatchTicks;
    /** The player who laid the egg; null for one laid otherwise. */
    private UUID owner;

    public MoCEntityEgg(EntityType<? extends MoCEntityEgg> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes()
                .add(Attributes.MAX_HEALTH, 4.0);
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    public void setEggType(int eggType) {
        this.eggType = eggType;
    }

    /** Whether eggs of this type are laid, and hatch, only in water. */
    public static boolean needsWater(int eggType) {
        // A type in no row, such as 2 to 10, counts as a land egg.
        Hatch row = row(eggType);
        return row != null && row.water();
    }

    private static Hatch row(int eggType) {
        // Returns the first row whose range holds the type; the ranges do not overlap, so order
        // does not matter.
        for (Hatch row : TABLE) {
            if (eggType >= row.first() && eggType <= row.last()) return row;
        }
        return null;
    }

    @Override
    public void tick() {
        super.tick();
        // && binds tighter than ||: the client returns at once, a water egg out of water returns
        // before ++ so its count pauses, and otherwise the count rises and hatching comes on the
        // 600th counted tick.
        if (level().isClientSide() || needsWater(eggType) && !isInWater() || ++hatchTicks < HATCH_TICKS) return;
        // An egg of a type the table does not know breaks without a hatchling.
        Hatch row = row(eggType);
        if (row != null) {
            Mob creature = row.type().get().create(level());
            // Placed at the egg's position and yaw, with pitch 0.
            creature.moveTo(getX(), getY(), getZ(), getYRot(), 0.0F);
            // Egg type 23 lies in the snake row 21 to 28 with first variant 1, so the hatchling is
            // variant 1 + 23 - 21 = 3; type 90 gives small fish variant 8, and a first variant of
            // 0 leaves the creature's own roll.
            if (row.firstVariant() > 0 && creature instanceof MoCVariantMob variantMob) {
                variantMob.setVariant(row.firstVariant() + eggType - row.first());
            }
            // A manticore hatches tame to the player who laid its egg, unless they are at the pet cap.
            MoCPetData pets = MoCPetData.get((ServerLevel) level());
            // The cap is checked before addPet records the new pet, and an egg with no owner
            // hatches a wild manticore.
            if (creature instanceof MoCManticorePet pet && owner != null && pets.canTameMore(owner)) {
                pets.addPet(owner);
                pet.setTamed(true);
                pet.setOwnerUUID(owner);
                pet.setPersistenceRequired();
            }
            level().addFreshEntity(creature);
        }
        // Reached on every counted hatch, with or without a hatchling, so an egg hatches at most
        // once.
        discard();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("EggType", eggType);
        tag.putInt("HatchTicks", hatchTicks);
        if (owner != null) tag.putUUID("Owner", owner);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        eggType = tag.getInt("EggType");
        hatchTicks = tag.getInt("HatchTicks");
        // An egg saved without an owner keeps owner null.
        if (tag.hasUUID("Owner")) owner = tag.getUUID("Owner");
    }
}
