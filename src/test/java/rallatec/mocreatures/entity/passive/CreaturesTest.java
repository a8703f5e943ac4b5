/*
 * Checks across every creature type of the mod in the TestGame world. The first test spawns each
 * living type of the mod, lets them tick, and reloads each one three times, comparing its saved
 * tag and the texture the client renders. The other tests check which texture a deer gets, and use
 * the natural spawner through spawns to check where bears, deer, wyverns, wraiths, fish and
 * dolphins may appear as blocks are placed and removed with set. reload builds the copy from a
 * saved tag, and texture asks the client's render dispatcher for the entity's texture.
 */
package rallatec.mocreatures.entity.passive;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Every creature type lives and saves, and spawns where MoCEntities places it. */
@ExtendWith(TestGame.class)
class CreaturesTest {

    @Test
    void everyLivingTypeGetsItsAttributesJoinsTicksAndLoadsBackTheSame() {
        // These three types of the mod are not living creatures, so they are left out of the cast
        // to LivingEntity.
        Set<EntityType<?>> things = Set.of(MoCEntities.KITTY_BED.get(), MoCEntities.LITTER_BOX.get(), MoCEntities.THROWABLE_ROCK.get());
        List<LivingEntity> creatures = new ArrayList<>();
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals(MoCreatures.MOD_ID) && !things.contains(type)) {
                // Each creature is placed 8 blocks further along x than the last one, so they do
                // not crowd each other.
                LivingEntity creature = (LivingEntity) type.spawn(TestGame.level(), new BlockPos(100 + 8 * creatures.size(), 64, 100), MobSpawnType.SPAWN_EGG);
                assertTrue(creature.getMaxHealth() > 0 && creature.getHealth() > 0, type.toString());
                assertSame(creature, TestGame.level().getEntity(creature.getId()));
                creatures.add(creature);
            }
        }
        // A new creature type changes this count, so adding a type means updating the number here.
        assertEquals(55, creatures.size());
        TestGame.tick(40);
        for (LivingEntity creature : creatures) {
            // After 40 ticks each one is alive and has ticked 40 times, which shows it joined the
            // level's ticking.
            assertTrue(creature.isAlive() && creature.tickCount == 40, creature.toString());
            // Three loads, so that a variant left out of the save shows as a re-rolled texture.
            for (int i = 0; i < 3; i++) {
                Entity back = reload(creature);
                assertEquals(creature.saveWithoutId(new CompoundTag()), back.saveWithoutId(new CompoundTag()));
                assertEquals(texture(creature), texture(back), creature.toString());
            }
        }
    }

    @Test
    void aDeerSavedAsTheBuckIsDrawnAsTheBuckAndABabyAsTheFawn() {
        MoCDeer deer = TestGame.spawn(MoCEntities.DEER.get(), 10, 10);
        deer.setVariant(2);
        // Variant 2 draws the plain deer, variant 1 draws the buck, and a baby draws the fawn.
        assertEquals(MoCreatures.id("textures/entity/deer.png"), texture(reload(deer)));
        deer.setVariant(1);
        assertEquals(MoCreatures.id("textures/entity/deerb.png"), texture(reload(deer)));
        deer.setBaby(true);
        assertEquals(MoCreatures.id("textures/entity/deerf.png"), texture(reload(deer)));
    }

    @Test
    void theModDecidesWhereItsAnimalsFit() {
        BlockPos free = new BlockPos(60, 64, 60);
        assertTrue(spawns(MoCEntities.BEAR.get(), free));
        // The bear's box, 1.3 wide, reaches into the next block.
        set(free.east(), Blocks.STONE);
        assertFalse(spawns(MoCEntities.BEAR.get(), free));
        set(free.east(), Blocks.AIR);
    }

    @Test
    void groundDarkWaterAndWyvernPlacementsTakeThePlacesMoCEntitiesDescribes() {
        // 6000 is midday, so rules that need daylight can pass.
        TestGame.level().setDayTime(6000);
        BlockPos ground = new BlockPos(80, 64, 80);
        assertTrue(spawns(MoCEntities.DEER.get(), ground));
        // A deer needs the ground, so five blocks up in the air it fails, while a wyvern spawns
        // there.
        assertFalse(spawns(MoCEntities.DEER.get(), ground.above(5)));
        assertTrue(spawns(MoCEntities.WYVERN.get(), ground.above(5)));

        assertFalse(spawns(MoCEntities.WRAITH.get(), ground));
        set(ground.above(3), Blocks.STONE);
        // A wraith does not spawn on open ground, but it does with stone three blocks overhead.
        assertTrue(spawns(MoCEntities.WRAITH.get(), ground));
        set(ground.above(3), Blocks.AIR);

        BlockPos pond = ground.below();
        set(pond, Blocks.WATER);
        // One block of water is enough for the fish but too shallow for a dolphin. With a second
        // water block below it, the dolphin fits.
        assertTrue(spawns(MoCEntities.FISHY.get(), pond));
        assertFalse(spawns(MoCEntities.DOLPHIN.get(), pond));
        assertFalse(spawns(MoCEntities.WYVERN.get(), pond));
        set(pond.below(), Blocks.WATER);
        assertTrue(spawns(MoCEntities.DOLPHIN.get(), pond));
        set(pond.below(), Blocks.DIRT);
        set(pond, Blocks.GRASS_BLOCK);
    }

    private static boolean spawns(EntityType<?> type, BlockPos pos) {
        List<Mob> spawned = NaturalSpawner.spawnGroup(TestGame.level(), type, pos, 1, MobSpawnType.NATURAL);
        // Everything spawned is discarded at once, so the checks do not affect each other. The
        // result only says whether anything appeared.
        spawned.forEach(Entity::discard);
        return !spawned.isEmpty();
    }

    private static void set(BlockPos pos, Block block) {
        TestGame.level().setBlockAndUpdate(pos, block.defaultBlockState());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> T reload(T entity) {
        CompoundTag tag = new CompoundTag();
        // save must report that it wrote the entity.
        assertTrue(entity.save(tag), entity.toString());
        T back = (T) EntityType.create(tag, TestGame.level()).orElseThrow();
        // The copy gets the original's tick count, so both are compared at the same age.
        back.tickCount = entity.tickCount;
        return back;
    }

    private static ResourceLocation texture(Entity entity) {
        return Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity).getTextureLocation(entity);
    }
}
