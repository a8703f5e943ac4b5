/*
 * Removes old wild mobs of this mod while keeping fresh spawns and anything that looks owned or
 * equipped. Each target mob gets an origin byte in its persistent data: NEW for fresh spawns,
 * LEGACY for untagged mobs loaded from disk, EXEMPT once found protected. While cleanup is
 * enabled, legacy mobs are queued when they join a server level, and the queue is drained at the
 * end of each server tick. The moccleanup command previews, starts, pauses or reports the sweep,
 * and the enabled flag and removal total live in MoCWildCleanupData.
 */
package rallatec.mocreatures;

import rallatec.mocreatures.entity.IMoCTameable;
import rallatec.mocreatures.entity.MoCEntityTameableAnimal;
import rallatec.mocreatures.registry.MoCWildCleanupData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = MoCreatures.MOD_ID)
public final class MoCWildCleanup {
    /**
     * Key of the origin byte; it holds LEGACY, NEW or EXEMPT.
     */
    private static final String ORIGIN = MoCreatures.MOD_ID + ":cleanup_origin_v1";
    private static final byte LEGACY = 1;
    private static final byte NEW = 2;
    private static final byte EXEMPT = 3;

    private MoCWildCleanup() {}

    /**
     * A target is a Mob whose type is not in the MISC category and whose registry id is in this
     * mod's namespace.
     */
    private static boolean isTarget(Entity entity) {
        return entity instanceof Mob && entity.getType().getCategory() != MobCategory.MISC
                && BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getNamespace().equals(MoCreatures.MOD_ID);
    }

    /**
     * A mob with no origin byte counts as legacy too, so only NEW and EXEMPT are spared.
     */
    private static boolean isLegacy(Mob mob) {
        return !mob.getPersistentData().contains(ORIGIN) || mob.getPersistentData().getByte(ORIGIN) == LEGACY;
    }

    /**
     * Tags fresh spawns NEW, so a join event that sees the tag leaves them out of the sweep.
     */
    @SubscribeEvent
    public static void onFinalizeSpawn(FinalizeSpawnEvent event) {
        var mob = event.getEntity();
        if (isTarget(mob) && !mob.getPersistentData().contains(ORIGIN)) {
            mob.getPersistentData().putByte(ORIGIN, NEW);
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level) || !isTarget(event.getEntity())) {
            return;
        }
        var mob = (Mob) event.getEntity();
        // A mob untagged at join becomes LEGACY when read from disk and NEW otherwise, so it is
        // classified only once.
        if (!mob.getPersistentData().contains(ORIGIN)) {
            mob.getPersistentData().putByte(ORIGIN, event.loadedFromDisk() ? LEGACY : NEW);
        }
        // Legacy mobs are only queued here; removal waits for the tick handler that drains the
        // queue.
        if (isLegacy(mob)) {
            var data = MoCWildCleanupData.get(level.getServer());
            // While paused, nothing is queued, so mobs loading then are not swept until they load
            // again with cleanup enabled.
            if (data.isEnabled()) {
                data.enqueue(mob);
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        var data = MoCWildCleanupData.get(event.getServer());
        if (!data.isEnabled()) {
            return;
        }
        for (var mob : data.drainPending()) {
            process(mob, data);
        }
    }

    /**
     * Checks run from cheapest to costliest: plain mob flags, the tame interface, saddle or chest,
     * then a full NBT save of the mob.
     */
    private static boolean isProtected(Mob mob) {
        if (mob.hasCustomName() || mob.isPersistenceRequired() || mob.getLeashData() != null
                || mob.isPassenger() || mob.isVehicle()) {
            return true;
        }
        if (mob instanceof IMoCTameable pet
                && (pet.isTamed() || pet.getOwnerUUID() != null || pet.getMoCPetId() >= 0)) {
            return true;
        }
        if (mob instanceof MoCEntityTameableAnimal animal
                && (animal.isSaddled() || animal.isChested())) {
            return true;
        }
        // Generic mob/item NBT checks for MoC entities and equipment/inventory.
        var tag = mob.saveWithoutId(new CompoundTag());
        if (tag.contains("Owner") || tag.contains("OwnerUUID") || tag.contains("CustomName")
                || tag.contains("leash") || tag.contains("Leash") || tag.getBoolean("PreTamed")) {
            return true;
        }
        // Any non-empty container under these keys protects the mob.
        for (var key : List.of("Items", "Inventory", "SaddleItem")) {
            var item = tag.get(key);
            // Unwraps a compound whose only entry is "Items", e.g. Inventory {Items: []} becomes
            // an empty list and does not protect.
            if (item instanceof CompoundTag compound && compound.size() == 1 && compound.contains("Items")) {
                item = compound.get("Items");
            }
            // A non-empty list or compound protects, a missing key does not, and any other tag
            // type, such as a number, always protects.
            if (switch (item) {
                case ListTag list -> !list.isEmpty();
                case CompoundTag compound -> !compound.isEmpty();
                case null -> false;
                default -> true;
            }) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks again because a queued mob may have been removed or tagged EXEMPT since it was
     * queued.
     */
    private static void process(Mob mob, MoCWildCleanupData data) {
        if (mob.isRemoved() || !isLegacy(mob)) {
            return;
        }
        if (isProtected(mob)) {
            // Protected mobs are marked EXEMPT, so later loads and sweeps skip them without
            // another NBT check.
            mob.getPersistentData().putByte(ORIGIN, EXEMPT);
        } else {
            mob.discard();
            data.recordRemoval();
        }
    }

    /**
     * Gathers every live target from every loaded level; unloaded chunks are not visited.
     */
    private static List<Mob> loadedTargets(MinecraftServer server) {
        List<Mob> result = new ArrayList<>();
        for (var level : server.getAllLevels()) {
            for (var entity : level.getAllEntities()) {
                if (isTarget(entity) && !entity.isRemoved()) {
                    result.add((Mob) entity);
                }
            }
        }
        return result;
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // Every subcommand requires the game-master permission level.
        event.getDispatcher().register(Commands.literal("moccleanup").requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("preview").executes(context -> preview(context.getSource())))
                .then(Commands.literal("start").executes(context -> start(context.getSource())))
                .then(Commands.literal("stop").executes(context -> {
                    MoCWildCleanupData.get(context.getSource().getServer()).setEnabled(false);
                    context.getSource().sendSuccess(() -> Component.literal("Old-wild-mob cleanup paused."), true);
                    return 1;
                }))
                .then(Commands.literal("status").executes(context -> {
                    var data = MoCWildCleanupData.get(context.getSource().getServer());
                    context.getSource().sendSuccess(() -> Component.literal(
                            "Old-wild-mob cleanup: " + (data.isEnabled() ? "enabled" : "paused")
                                    + "; removed " + data.getRemoved() + " total."), false);
                    // The command result is 1 when enabled and 0 when paused.
                    return data.isEnabled() ? 1 : 0;
                })));
    }

    /**
     * Runs the same legacy and protection tests as process but changes nothing, not even EXEMPT
     * tags, and returns the count.
     */
    private static int preview(CommandSourceStack source) {
        int count = (int) loadedTargets(source.getServer()).stream()
                .filter(mob -> isLegacy(mob) && !isProtected(mob)).count();
        source.sendSuccess(() -> Component.literal("Would remove " + count
                + " loaded old wild MoC mobs across all dimensions. Old mobs in unloaded chunks will be checked as they load. New spawns and protected creatures are kept."), false);
        return count;
    }

    private static int start(CommandSourceStack source) {
        var data = MoCWildCleanupData.get(source.getServer());
        // Enabling first means legacy mobs that join from here on are also queued for the tick
        // handler.
        data.setEnabled(true);
        long before = data.getRemoved();
        for (var mob : loadedTargets(source.getServer())) {
            process(mob, data);
        }
        // The running total is a long; this run's removals are its difference, narrowed to int for
        // the command result.
        int removed = (int) (data.getRemoved() - before);
        source.sendSuccess(() -> Component.literal("Removed " + removed
                + " loaded old wild MoC mobs. Cleanup stays enabled across restarts and checks old mobs as chunks load. New spawns and pets are kept."), true);
        return removed;
    }
}
