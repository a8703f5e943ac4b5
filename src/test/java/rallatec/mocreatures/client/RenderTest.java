/*
 * Draws the mod's entities through the client's entity render dispatcher via TestGame.draw and
 * checks what the buffers recorded. The tests check five things: every registered mod type yields
 * vertices, babies draw shorter than adults, ghost alpha reaches the vertex colours, the werewolf
 * renderer swaps its model with the form, and a hurt kitty adds an emote quad. The ostrich
 * renderer must also pick its texture by age and variant. Most entities are created without being
 * added to the world, so only their own state and their renderer matter.
 */
package rallatec.mocreatures.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.DoubleSummaryStatistics;

import com.mojang.blaze3d.vertex.BufferBuilder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.TestGame;
import rallatec.mocreatures.client.model.MoCWereHumanModel;
import rallatec.mocreatures.client.model.MoCWerewolfModel;
import rallatec.mocreatures.client.renderer.MoCOstrichRenderer;
import rallatec.mocreatures.client.renderer.MoCWerewolfRenderer;
import rallatec.mocreatures.entity.MoCEntityAnimal;
import rallatec.mocreatures.entity.passive.MoCBigCat;
import rallatec.mocreatures.entity.passive.MoCKitty;
import rallatec.mocreatures.entity.passive.MoCOstrich;
import rallatec.mocreatures.entity.passive.MoCWerewolf;
import rallatec.mocreatures.registry.MoCEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;

/** Every entity type drawn by its renderer; the ghost fade, the werewolf's forms and the kitty's emote. */
@ExtendWith(TestGame.class)
class RenderTest {

    @Test
    void everyRegisteredTypeIsDrawnByItsRenderer() {
        // Only types in the mod's namespace are counted, so the final total fails whenever a type
        // is added or removed without the expected number changing.
        int drawn = 0;
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals(MoCreatures.MOD_ID)) {
                // At least one vertex shows that the type's renderer produced geometry; the type's
                // name is the failure message.
                assertTrue(TestGame.draw(type.create(TestGame.level())).vertexCount() > 0, type.toString());
                drawn++;
            }
        }
        assertEquals(58, drawn);
    }

    @Test
    void aBabyIsDrawnSmallerThanItsAdult() {
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            // Every registered type is tried, vanilla ones included, and only instances that are a
            // MoCEntityAnimal are kept.
            if (type.create(TestGame.level()) instanceof MoCEntityAnimal animal) {
                // A baby by both ages: the MoC age most kinds grow by, and the game's age the kitten has.
                animal.setMoCAge(0);
                // A negative game age makes a vanilla baby; it is set together with MoC age 0 so
                // that kinds growing by either age count as young.
                animal.setAge(-24000);
                float baby = height(TestGame.draw(animal));
                animal.setMoCAge(animal.getMaxMoCAge());
                animal.setAge(0);
                // Heights come from height(), the spread of vertex y values, so a kind whose adult
                // draws no taller fails under its type name.
                assertTrue(baby < height(TestGame.draw(animal)), type.toString());
            }
        }
    }

    @Test
    void aGhostBigCatIsDrawnTranslucentAtItsGhostAlphaAndALiveOneOpaque() {
        MoCBigCat cat = MoCEntities.BIG_CAT.get().create(TestGame.level());
        TestGame.draw(cat).buffers().forEach((type, buffer) -> {
            // A live cat uses only non-translucent render types, and the top byte of every colour,
            // the alpha, is 255.
            assertFalse(type.translucent());
            buffer.colors().forEach(color -> assertEquals(255, color >>> 24));
        });
        cat.setGhost(true);
        // From MoC age 10 a ghost shows; younger it is not drawn at all.
        cat.setMoCAge(50);
        MultiBufferSource.BufferSource ghost = TestGame.draw(cat);
        // The expected alpha is ghostAlpha() scaled to 0..255 and truncated; a ghostAlpha of 0.5,
        // for example, gives 127.
        int alpha = (int) (255 * cat.ghostAlpha());
        assertTrue(alpha > 0 && alpha < 255);
        assertTrue(ghost.vertexCount() > 0);
        ghost.buffers().forEach((type, buffer) -> {
            assertTrue(type.translucent());
            buffer.colors().forEach(color -> assertEquals(alpha, color >>> 24));
        });
    }

    @Test
    void theWerewolfIsDrawnAsAManInHumanFormAndAsAWolfOtherwise() {
        // At day time 1000 the spawned werewolf starts in human form, as the first model check
        // needs.
        TestGame.level().setDayTime(1000);
        MoCWerewolf werewolf = MoCEntities.WEREWOLF.get().spawn(TestGame.level(), new BlockPos(20, 64, 20), MobSpawnType.SPAWN_EGG);
        MoCWerewolfRenderer renderer = (MoCWerewolfRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(werewolf);
        // The model is read only after a draw, because the draw is what selects the model for the
        // current form.
        TestGame.draw(werewolf);
        assertInstanceOf(MoCWereHumanModel.class, renderer.getModel());
        werewolf.setHumanForm(false);
        TestGame.draw(werewolf);
        assertInstanceOf(MoCWerewolfModel.class, renderer.getModel());
        werewolf.discard();
    }

    @Test
    void aKittyWithAnEmoteDrawsItsEmoteQuad() {
        MoCKitty kitty = MoCEntities.KITTY.get().create(TestGame.level());
        // Before the kitty is hurt, no render type uses a texture whose path contains "emote".
        assertTrue(TestGame.draw(kitty).buffers().keySet().stream().noneMatch(type -> type.texture().getPath().contains("emote")));
        // The hurt gives the kitty an emote, whose quad is then looked up under its exact
        // translucent render type.
        kitty.hurt(TestGame.level().damageSources().generic(), 1.0F);
        BufferBuilder emote = TestGame.draw(kitty).buffers().get(RenderType.entityTranslucent(kitty.getEmoteIcon()));
        // Four vertices make one quad.
        assertEquals(4, emote.vertexCount());
    }

    @Test
    void anOstrichChickWearsTheATextureAndPlumageThreeTheC() {
        MoCOstrich ostrich = MoCEntities.OSTRICH.get().create(TestGame.level());
        MoCOstrichRenderer renderer = (MoCOstrichRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(ostrich);
        ostrich.setMoCAge(0);
        // At MoC age 0 the chick texture is chosen, whatever the variant.
        assertTrue(renderer.getTextureLocation(ostrich).getPath().endsWith("ostricha.png"));
        ostrich.setMoCAge(ostrich.getMaxMoCAge());
        ostrich.setVariant(3);
        assertTrue(renderer.getTextureLocation(ostrich).getPath().endsWith("ostrichc.png"));
    }

    /** The drawn height: from the lowest vertex to the highest. */
    private static float height(MultiBufferSource.BufferSource drawn) {
        // Vertex positions are gathered from all buffers; with no vertices, getMax is negative
        // infinity and getMin positive infinity, so the height comes out as negative infinity.
        DoubleSummaryStatistics y = drawn.buffers().values().stream().flatMap(b -> b.positions().stream())
                .mapToDouble(v -> v.y).summaryStatistics();
        return (float) (y.getMax() - y.getMin());
    }
}
