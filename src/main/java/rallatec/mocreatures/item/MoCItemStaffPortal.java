package rallatec.mocreatures.item;

import rallatec.mocreatures.registry.MoCDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

public class MoCItemStaffPortal extends Item {

    public MoCItemStaffPortal(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);

        // Players who are riding or carrying something are skipped. They, and the client, fall
        // through to the last return without spending durability.
        if (!level.isClientSide() && !player.isPassenger() && !player.isVehicle() && player instanceof ServerPlayer serverPlayer) {
            MinecraftServer server = serverPlayer.getServer();
            if (server == null) return InteractionResultHolder.pass(heldItem);

            // Durability is taken from the slot of the hand that was used.
            EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            if (serverPlayer.level().dimension().equals(MoCDimensions.WYVERN_LAIR)) {
                // teleport back to the saved location in the recorded dimension, or to the overworld
                CompoundTag tag = heldItem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
                ServerLevel destination = null;
                // If no dimension is saved, or the server no longer has it, the player goes to the
                // overworld instead of the saved point.
                if (tag.contains("ReturnDim")) {
                    ResourceKey<Level> returnDim = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(tag.getString("ReturnDim")));
                    destination = server.getLevel(returnDim);
                }
                if (destination != null) {
                    // The saved ints are floored block coordinates. An x of -3.7 was stored as -4
                    // and comes back as -3.5, the block centre. The player lands one block above
                    // the stored y.
                    teleport(serverPlayer, destination, tag.getInt("ReturnX") + 0.5, tag.getInt("ReturnY") + 1.0, tag.getInt("ReturnZ") + 0.5);
                } else {
                    serverPlayer.changeDimension(new DimensionTransition(server.overworld(), serverPlayer, DimensionTransition.PLAY_PORTAL_SOUND));
                }
                heldItem.hurtAndBreak(1, player, slot);
            } else {
                ServerLevel lair = server.getLevel(MoCDimensions.WYVERN_LAIR);
                if (lair == null) return InteractionResultHolder.pass(heldItem);

                // remember where to bring the player back to
                CompoundTag tag = new CompoundTag();
                // The return point is written before teleporting, while the player is still in the
                // source level.
                tag.putString("ReturnDim", serverPlayer.level().dimension().location().toString());
                tag.putInt("ReturnX", (int) Math.floor(player.getX()));
                tag.putInt("ReturnY", (int) Math.floor(player.getY()));
                tag.putInt("ReturnZ", (int) Math.floor(player.getZ()));
                // This replaces any custom data already on the staff.
                heldItem.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

                // The player lands on top of the base block in the origin column, inside the
                // cleared 3x3 interior.
                int portalY = buildQuartzPortal(lair);
                teleport(serverPlayer, lair, 0.5, portalY + 1.0, 0.5);
                heldItem.hurtAndBreak(1, player, slot);
            }
            return InteractionResultHolder.sidedSuccess(heldItem, false);
        }
        return InteractionResultHolder.sidedSuccess(heldItem, level.isClientSide());
    }

    private static void teleport(ServerPlayer player, ServerLevel dest, double x, double y, double z) {
        player.changeDimension(new DimensionTransition(dest, new Vec3(x, y, z), Vec3.ZERO,
            player.getYRot(), player.getXRot(), DimensionTransition.PLAY_PORTAL_SOUND));
    }

    /**
     * Reuses a previously built lair portal if present (scanning y 50 to 80 at the
     * origin column), otherwise builds a small quartz structure. Returns the y of the
     * quartz base so the player can be placed on top of it.
     */
    private static int buildQuartzPortal(ServerLevel lair) {
        int sx = 0;
        int sz = 0;
        // reuse an existing portal base in the origin column
        for (int y = 50; y <= 80; y++) {
            if (lair.getBlockState(new BlockPos(sx, y, sz)).is(Blocks.QUARTZ_BLOCK)) {
                return y;
            }
        }
        // The heightmap gives the first free y, so minus 1 is the top surface block, which the
        // base replaces. A result outside 1 to 120 uses the lair's surface y instead.
        int sy = lair.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, sx, sz) - 1;
        if (sy < 1 || sy > 120) {
            sy = MoCDimensions.LAIR_SURFACE_Y;
        }
        // 5x5 quartz base
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                lair.setBlockAndUpdate(new BlockPos(sx + dx, sy, sz + dz), Blocks.QUARTZ_BLOCK.defaultBlockState());
            }
        }
        // clear a 3x3x4 interior
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = 1; dy <= 4; dy++) {
                    lair.setBlockAndUpdate(new BlockPos(sx + dx, sy + dy, sz + dz), Blocks.AIR.defaultBlockState());
                }
            }
        }
        // quartz frame: two pillars and a top bar
        for (int dy = 1; dy <= 3; dy++) {
            lair.setBlockAndUpdate(new BlockPos(sx - 1, sy + dy, sz), Blocks.QUARTZ_PILLAR.defaultBlockState());
            lair.setBlockAndUpdate(new BlockPos(sx + 1, sy + dy, sz), Blocks.QUARTZ_PILLAR.defaultBlockState());
        }
        for (int dx = -1; dx <= 1; dx++) {
            lair.setBlockAndUpdate(new BlockPos(sx + dx, sy + 4, sz), Blocks.SMOOTH_QUARTZ.defaultBlockState());
        }
        // chiseled quartz on the base corners
        for (int[] corner : new int[][]{{-2, -2}, {-2, 2}, {2, -2}, {2, 2}}) {
            lair.setBlockAndUpdate(new BlockPos(sx + corner[0], sy + 1, sz + corner[1]), Blocks.CHISELED_QUARTZ_BLOCK.defaultBlockState());
        }
        return sy;
    }
}
