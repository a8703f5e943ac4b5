/*
 * Lets a player send off a tamed horse of a type the amulet's kind accepts, and later bring back a
 * horse stored in a filled amulet. Kind maps a horse type number to one of four amulet kinds.
 * interactLivingEntity uses that mapping to gate the empty amulet, which only starts the horse
 * vanishing and spends one amulet. use on a filled amulet rebuilds the entity from the tag under
 * "Captured" and spawns it ahead of the player. It then counts the horse for its owner again,
 * shows particles and a sound, and swaps the filled amulet for an empty one of the same kind.
 */
package rallatec.mocreatures.item;

import rallatec.mocreatures.entity.passive.MoCHorse;
import rallatec.mocreatures.registry.MoCItems;
import rallatec.mocreatures.registry.MoCPetData;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Horse amulets for the vanishing-horse capture system. Right clicking a tamed
 * horse of a matching type (owned by the player, or in creative) with the empty
 * amulet makes it start vanishing; right clicking with the filled amulet
 * materializes the stored horse back in front of the player.
 */
public class MoCItemHorseAmulet extends Item {

    /**
     * The four sets of type numbers do not overlap, so any horse type matches at most one kind.
     */
    public enum Kind {
        BONE, GHOST, FAIRY, PEGASUS;

        /**
         * Membership is tested by plain numbers and ranges. For example, type 50 falls in 48 to 59
         * and matches only FAIRY, while type 60 matches no kind.
         */
        public boolean matches(int horseType) {
            return switch (this) {
                case BONE -> horseType == 26
                    || horseType == 27
                    || horseType == 28;
                case GHOST -> horseType == 21
                    || horseType == 22;
                case FAIRY -> horseType >= 48 && horseType < 60;
                case PEGASUS -> horseType == 39
                    || horseType == 40;
            };
        }

        /**
         * Returns the first kind whose matches accepts the type, or null when none does, so
         * callers must handle null for types outside every set.
         */
        public static Kind forHorseType(int horseType) {
            for (Kind kind : values()) {
                if (kind.matches(horseType)) return kind;
            }
            return null;
        }
    }

    /**
     * Fixed at construction; it decides which horse types this amulet accepts and which empty
     * amulet a release hands back.
     */
    private final Kind kind;
    // filled amulets hold a single horse and don't stack
    private final boolean full;

    public MoCItemHorseAmulet(Kind kind, boolean full, Properties properties) {
        super(properties.stacksTo(full ? 1 : 16));
        this.kind = kind;
        this.full = full;
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Filled amulets never capture, and only a MoCHorse can be a target.
        if (full || !(target instanceof MoCHorse horse)) return InteractionResult.PASS;
        // The ownership test is waived only in creative mode (instabuild); an untamed horse always
        // passes.
        if (!horse.isTamed() || !(player.getAbilities().instabuild || horse.isOwnedBy(player))) return InteractionResult.PASS;
        // Skipping a horse that is already vanishing keeps a second click from spending another
        // amulet on it.
        if (!kind.matches(horse.getHorseType()) || horse.isVanishing()) return InteractionResult.PASS;
        // The client reports success without changing anything; the server starts the vanishing
        // and spends the amulet, except for creative players.
        if (player.level().isClientSide()) return InteractionResult.SUCCESS;
        horse.startVanishing();
        if (!player.getAbilities().instabuild) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only a filled amulet releases, and the client side stops here with success.
        if (!full) return InteractionResultHolder.pass(stack);
        if (level.isClientSide()) return InteractionResultHolder.success(stack);

        // A missing custom data component, or a tag without "Captured", leaves the amulet
        // untouched and passes.
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return InteractionResultHolder.pass(stack);
        CompoundTag tag = data.copyTag();
        if (!tag.contains("Captured")) return InteractionResultHolder.pass(stack);

        // The entity type is read from the saved tag. An empty result leaves the amulet in hand
        // with its horse still stored.
        Optional<Entity> created = EntityType.create(tag.getCompound("Captured"), level);
        if (created.isEmpty()) return InteractionResultHolder.pass(stack);
        Entity horse = created.get();
        // Only the horizontal look components are used, scaled by 2, plus 0.5 up. Facing due +Z
        // with a level gaze puts the horse at (x, y + 0.5, z + 2), while looking straight down
        // puts it almost on the player.
        Vec3 spawn = player.position().add(player.getLookAngle().x * 2.0, 0.5, player.getLookAngle().z * 2.0);
        horse.moveTo(spawn.x, spawn.y, spawn.z, player.getYRot(), 0.0F);
        // If the level refuses the entity, the amulet is kept and no pet is counted.
        if (!level.addFreshEntity(horse)) return InteractionResultHolder.fail(stack);
        // count the released horse towards its owner's pets again
        if (horse instanceof MoCHorse mocHorse && level instanceof ServerLevel serverLevel && mocHorse.getOwnerUUID() != null) {
            MoCPetData.get(serverLevel).addPet(mocHorse.getOwnerUUID());
        }

        if (level instanceof ServerLevel serverLevel) materializeFX(serverLevel, horse);
        // Built from this amulet's kind, so a released horse always hands back the same kind of
        // empty amulet.
        ItemStack empty = new ItemStack(MoCItems.horseAmulet(kind, false).get());
        // The empty amulet is stored before the filled one is spent, so it never takes the slot
        // of the hand that the returned stack then empties. With a full inventory it is dropped.
        if (!player.addItem(empty)) {
            player.drop(empty, false);
        }
        // Spent only after the horse has been placed, so a failed spawn above keeps the stored
        // horse.
        stack.shrink(1);
        // With a null player argument the sound goes to every nearby player, the user included, at
        // the horse's position.
        level.playSound(null, horse.getX(), horse.getY(), horse.getZ(),
            SoundEvents.ILLUSIONER_MIRROR_MOVE, SoundSource.PLAYERS, 0.8F, 1.0F);
        return InteractionResultHolder.success(stack);
    }

    private static void materializeFX(ServerLevel level, Entity horse) {
        // Each of the 150 particles is placed within one block of the horse horizontally and 0.7
        // to 2.7 blocks above its feet.
        for (int i = 0; i < 150; i++) {
            double dx = (level.random.nextDouble() - 0.5) * 2.0;
            double dz = (level.random.nextDouble() - 0.5) * 2.0;
            level.sendParticles(ParticleTypes.PORTAL, horse.getX() + dx, horse.getY() + 0.7 + level.random.nextDouble() * 2.0,
                horse.getZ() + dz, 1, -dx, -0.2, -dz, 0.5);
        }
    }
}
