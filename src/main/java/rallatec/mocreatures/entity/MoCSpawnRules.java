/*
 * Holds static spawn predicates in the signature the game's spawn placement rules take, plus the
 * ground placement type, for the creature types to be registered against. Each predicate reads
 * only the level and the position; type, reason and random are there to fit the signature, and the
 * monster rule alone passes random on.
 */
package rallatec.mocreatures.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Placement and spawn predicates MoCEntities shares. Each predicate is typed on any Mob, so one method serves
 * both animals and monsters.
 */
public final class MoCSpawnRules {

    /** The game's ground placement: a free block on top of a solid one. */
    public static final SpawnPlacementType ON_SURFACE = SpawnPlacementTypes.ON_GROUND;

    /**
     * Private and empty, so the class is never instantiated and serves only its static members.
     */
    private MoCSpawnRules() {
    }

    /** Daylight animals appear only by day and only under the open sky. */
    public static <T extends Mob> boolean checkDaytimeAnimal(EntityType<T> type, ServerLevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Both checks are at pos itself, so a spot under leaves or a roof fails even by day.
        return level.getLevel().isDay() && level.canSeeSky(pos);
    }

    /** The older monster rule: never on Peaceful, else anywhere at night and by day only where dark enough. */
    public static <T extends Mob> boolean checkLegacyMonster(EntityType<T> type, ServerLevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // The Peaceful test comes first and short-circuits the rest; at night the darkness check
        // is not evaluated at all.
        return level.getDifficulty() != Difficulty.PEACEFUL
                && (level.getLevel().isNight() || Monster.isDarkEnoughToSpawn(level, pos, random));
    }

    /** Goats keep to open ground over grass, stone or snow, by day or night. */
    public static <T extends Mob> boolean checkGoatSpawn(EntityType<T> type, ServerLevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // The block under the spawn spot must be one of the three kinds, while the spot itself
        // must see the sky.
        BlockState below = level.getBlockState(pos.below());
        return level.canSeeSky(pos) && (below.is(BlockTags.ANIMALS_SPAWNABLE_ON)
                || below.is(Blocks.STONE) || below.is(Blocks.SNOW_BLOCK));
    }
}
