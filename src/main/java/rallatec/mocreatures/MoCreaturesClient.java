/*
 * Client-only setup that tells NeoForge how to draw this mod's entities and which screen opens for
 * its single custom menu. The constructor is the only entry point. It subscribes three static
 * handlers to the mod event bus, and the loader fires each of those registration events during
 * client startup. One handler maps entity types to renderer constructors. One supplies the part
 * layout for each model layer the renderers bake. The last links the animal chest menu to its
 * screen. No state is kept: each handler reads registry holders from MoCEntities and MoCMenus and
 * passes factories to its event.
 */
package rallatec.mocreatures;

import rallatec.mocreatures.client.gui.MoCAnimalChestScreen;
import rallatec.mocreatures.client.model.MoCAntModel;
import rallatec.mocreatures.client.model.MoCBearModel;
import rallatec.mocreatures.client.model.MoCBeeModel;
import rallatec.mocreatures.client.model.MoCBigCatModel;
import rallatec.mocreatures.client.model.MoCBirdModel;
import rallatec.mocreatures.client.model.MoCBoarModel;
import rallatec.mocreatures.client.model.MoCBunnyModel;
import rallatec.mocreatures.client.model.MoCButterflyModel;
import rallatec.mocreatures.client.model.MoCCrabModel;
import rallatec.mocreatures.client.model.MoCCricketModel;
import rallatec.mocreatures.client.model.MoCCrocodileModel;
import rallatec.mocreatures.client.model.MoCDeerModel;
import rallatec.mocreatures.client.model.MoCDolphinModel;
import rallatec.mocreatures.client.model.MoCDragonflyModel;
import rallatec.mocreatures.client.model.MoCDuckModel;
import rallatec.mocreatures.client.model.MoCEggModel;
import rallatec.mocreatures.client.model.MoCElephantModel;
import rallatec.mocreatures.client.model.MoCEntModel;
import rallatec.mocreatures.client.model.MoCFireflyModel;
import rallatec.mocreatures.client.model.MoCFishyModel;
import rallatec.mocreatures.client.model.MoCFlyModel;
import rallatec.mocreatures.client.model.MoCFoxModel;
import rallatec.mocreatures.client.model.MoCGoatModel;
import rallatec.mocreatures.client.model.MoCGolemModel;
import rallatec.mocreatures.client.model.MoCHorseModel;
import rallatec.mocreatures.client.model.MoCJellyFishModel;
import rallatec.mocreatures.client.model.MoCKittyBedModel;
import rallatec.mocreatures.client.model.MoCKittyModel;
import rallatec.mocreatures.client.model.MoCKomodoModel;
import rallatec.mocreatures.client.model.MoCLitterBoxModel;
import rallatec.mocreatures.client.model.MoCMaggotModel;
import rallatec.mocreatures.client.model.MoCManticoreModel;
import rallatec.mocreatures.client.model.MoCMediumFishModel;
import rallatec.mocreatures.client.model.MoCMiniGolemModel;
import rallatec.mocreatures.client.model.MoCMoleModel;
import rallatec.mocreatures.client.model.MoCMouseModel;
import rallatec.mocreatures.client.model.MoCOgreModel;
import rallatec.mocreatures.client.model.MoCOstrichModel;
import rallatec.mocreatures.client.model.MoCRaccoonModel;
import rallatec.mocreatures.client.model.MoCRatModel;
import rallatec.mocreatures.client.model.MoCRayModel;
import rallatec.mocreatures.client.model.MoCRoachModel;
import rallatec.mocreatures.client.model.MoCScorpionModel;
import rallatec.mocreatures.client.model.MoCSharkModel;
import rallatec.mocreatures.client.model.MoCSilverSkeletonModel;
import rallatec.mocreatures.client.model.MoCSmallFishModel;
import rallatec.mocreatures.client.model.MoCSnailModel;
import rallatec.mocreatures.client.model.MoCSnakeModel;
import rallatec.mocreatures.client.model.MoCTurkeyModel;
import rallatec.mocreatures.client.model.MoCTurtleModel;
import rallatec.mocreatures.client.model.MoCWereHumanModel;
import rallatec.mocreatures.client.model.MoCWerewolfModel;
import rallatec.mocreatures.client.model.MoCWolfModel;
import rallatec.mocreatures.client.model.MoCWraithModel;
import rallatec.mocreatures.client.model.MoCWyvernModel;
import rallatec.mocreatures.client.renderer.MoCAntRenderer;
import rallatec.mocreatures.client.renderer.MoCBearRenderer;
import rallatec.mocreatures.client.renderer.MoCBeeRenderer;
import rallatec.mocreatures.client.renderer.MoCBigCatRenderer;
import rallatec.mocreatures.client.renderer.MoCBirdRenderer;
import rallatec.mocreatures.client.renderer.MoCBoarRenderer;
import rallatec.mocreatures.client.renderer.MoCBunnyRenderer;
import rallatec.mocreatures.client.renderer.MoCButterflyRenderer;
import rallatec.mocreatures.client.renderer.MoCCrabRenderer;
import rallatec.mocreatures.client.renderer.MoCCricketRenderer;
import rallatec.mocreatures.client.renderer.MoCCrocodileRenderer;
import rallatec.mocreatures.client.renderer.MoCDeerRenderer;
import rallatec.mocreatures.client.renderer.MoCDolphinRenderer;
import rallatec.mocreatures.client.renderer.MoCDragonflyRenderer;
import rallatec.mocreatures.client.renderer.MoCDuckRenderer;
import rallatec.mocreatures.client.renderer.MoCEggRenderer;
import rallatec.mocreatures.client.renderer.MoCElephantRenderer;
import rallatec.mocreatures.client.renderer.MoCEntRenderer;
import rallatec.mocreatures.client.renderer.MoCFireflyRenderer;
import rallatec.mocreatures.client.renderer.MoCFishyRenderer;
import rallatec.mocreatures.client.renderer.MoCFlyRenderer;
import rallatec.mocreatures.client.renderer.MoCFoxRenderer;
import rallatec.mocreatures.client.renderer.MoCGoatRenderer;
import rallatec.mocreatures.client.renderer.MoCGolemRenderer;
import rallatec.mocreatures.client.renderer.MoCHorseRenderer;
import rallatec.mocreatures.client.renderer.MoCJellyFishRenderer;
import rallatec.mocreatures.client.renderer.MoCKittyBedRenderer;
import rallatec.mocreatures.client.renderer.MoCKittyRenderer;
import rallatec.mocreatures.client.renderer.MoCKomodoRenderer;
import rallatec.mocreatures.client.renderer.MoCLitterBoxRenderer;
import rallatec.mocreatures.client.renderer.MoCMaggotRenderer;
import rallatec.mocreatures.client.renderer.MoCManticorePetRenderer;
import rallatec.mocreatures.client.renderer.MoCManticoreRenderer;
import rallatec.mocreatures.client.renderer.MoCMediumFishRenderer;
import rallatec.mocreatures.client.renderer.MoCMiniGolemRenderer;
import rallatec.mocreatures.client.renderer.MoCMoleRenderer;
import rallatec.mocreatures.client.renderer.MoCMouseRenderer;
import rallatec.mocreatures.client.renderer.MoCOgreRenderer;
import rallatec.mocreatures.client.renderer.MoCOstrichRenderer;
import rallatec.mocreatures.client.renderer.MoCPetScorpionRenderer;
import rallatec.mocreatures.client.renderer.MoCRaccoonRenderer;
import rallatec.mocreatures.client.renderer.MoCRatRenderer;
import rallatec.mocreatures.client.renderer.MoCRayRenderer;
import rallatec.mocreatures.client.renderer.MoCRoachRenderer;
import rallatec.mocreatures.client.renderer.MoCScorpionRenderer;
import rallatec.mocreatures.client.renderer.MoCSharkRenderer;
import rallatec.mocreatures.client.renderer.MoCSilverSkeletonRenderer;
import rallatec.mocreatures.client.renderer.MoCSmallFishRenderer;
import rallatec.mocreatures.client.renderer.MoCSnailRenderer;
import rallatec.mocreatures.client.renderer.MoCSnakeRenderer;
import rallatec.mocreatures.client.renderer.MoCThrowableRockRenderer;
import rallatec.mocreatures.client.renderer.MoCTurkeyRenderer;
import rallatec.mocreatures.client.renderer.MoCTurtleRenderer;
import rallatec.mocreatures.client.renderer.MoCWerewolfRenderer;
import rallatec.mocreatures.client.renderer.MoCWolfRenderer;
import rallatec.mocreatures.client.renderer.MoCWraithRenderer;
import rallatec.mocreatures.client.renderer.MoCWyvernRenderer;
import rallatec.mocreatures.registry.MoCEntities;
import rallatec.mocreatures.registry.MoCMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * dist = Dist.CLIENT makes the loader construct this class only on the physical client, so the
 * renderer, model and screen classes imported above are never loaded on a dedicated server. The
 * mod id ties this entry point to the same mod as the common entry point that shares
 * MoCreatures.MOD_ID.
 */
@Mod(value = MoCreatures.MOD_ID, dist = Dist.CLIENT)
public final class MoCreaturesClient {
    /**
     * Takes the mod event bus because all three registration events handled below are mod-bus
     * events. IEventBus.addListener infers which event each static handler receives from that
     * handler's single parameter type, so a wrong parameter type would subscribe it to a different
     * event. The container argument is accepted but not read.
     */
    public MoCreaturesClient(IEventBus modBus, ModContainer container) {
        // The order of these three subscriptions has no effect: each handler listens to a
        // different event type, and the loader, not this constructor, decides when each event
        // fires.
        modBus.addListener(MoCreaturesClient::onRegisterRenderers);
        modBus.addListener(MoCreaturesClient::onRegisterLayers);
        modBus.addListener(MoCreaturesClient::onRegisterMenuScreens);
    }

    /**
     * Binds the animal chest menu type to the screen the client shows when that menu is opened for
     * the player. The factory receives the synced menu instance, the player's inventory and the
     * title component, and passes all three unchanged to the screen constructor.
     */
    private static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // get() unwraps the deferred menu-type holder. It resolves here because menu types are
        // already registered when this event fires; the same call made directly in the constructor
        // would run before the holder is bound.
        event.register(MoCMenus.ANIMAL_CHEST.get(), (menu, inventory, title) -> new MoCAnimalChestScreen(menu, inventory, title));
    }

    /**
     * Maps each entity type to a renderer factory. The constructor references act as
     * EntityRendererProvider instances: they are stored now and invoked later with a renderer
     * context when the client builds its renderer set, not during this registration. An entity
     * type with no entry here has no renderer to draw it on the client.
     */
    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each get() unwraps a deferred entity-type holder, which is bound by the time this event
        // fires. The renderer class must accept the renderer context and handle the entity class
        // of the type it is registered for, or the reference does not compile.
        event.registerEntityRenderer(MoCEntities.DEER.get(), MoCDeerRenderer::new);
        event.registerEntityRenderer(MoCEntities.BOAR.get(), MoCBoarRenderer::new);
        event.registerEntityRenderer(MoCEntities.TURTLE.get(), MoCTurtleRenderer::new);
        event.registerEntityRenderer(MoCEntities.BUNNY.get(), MoCBunnyRenderer::new);
        event.registerEntityRenderer(MoCEntities.FOX.get(), MoCFoxRenderer::new);
        event.registerEntityRenderer(MoCEntities.RACCOON.get(), MoCRaccoonRenderer::new);
        event.registerEntityRenderer(MoCEntities.DUCK.get(), MoCDuckRenderer::new);
        event.registerEntityRenderer(MoCEntities.MOLE.get(), MoCMoleRenderer::new);
        event.registerEntityRenderer(MoCEntities.TURKEY.get(), MoCTurkeyRenderer::new);
        event.registerEntityRenderer(MoCEntities.RAT.get(), MoCRatRenderer::new);
        event.registerEntityRenderer(MoCEntities.WOLF.get(), MoCWolfRenderer::new);
        event.registerEntityRenderer(MoCEntities.SNAIL.get(), MoCSnailRenderer::new);
        event.registerEntityRenderer(MoCEntities.GOAT.get(), MoCGoatRenderer::new);
        event.registerEntityRenderer(MoCEntities.KITTY.get(), MoCKittyRenderer::new);
        event.registerEntityRenderer(MoCEntities.SNAKE.get(), MoCSnakeRenderer::new);
        event.registerEntityRenderer(MoCEntities.CRAB.get(), MoCCrabRenderer::new);
        event.registerEntityRenderer(MoCEntities.KOMODO.get(), MoCKomodoRenderer::new);
        event.registerEntityRenderer(MoCEntities.BEE.get(), MoCBeeRenderer::new);
        event.registerEntityRenderer(MoCEntities.BUTTERFLY.get(), MoCButterflyRenderer::new);
        event.registerEntityRenderer(MoCEntities.BEAR.get(), MoCBearRenderer::new);
        event.registerEntityRenderer(MoCEntities.DOLPHIN.get(), MoCDolphinRenderer::new);
        event.registerEntityRenderer(MoCEntities.SHARK.get(), MoCSharkRenderer::new);
        event.registerEntityRenderer(MoCEntities.JELLYFISH.get(), MoCJellyFishRenderer::new);
        event.registerEntityRenderer(MoCEntities.FISHY.get(), MoCFishyRenderer::new);
        event.registerEntityRenderer(MoCEntities.SMALL_FISH.get(), MoCSmallFishRenderer::new);
        event.registerEntityRenderer(MoCEntities.MEDIUM_FISH.get(), MoCMediumFishRenderer::new);
        event.registerEntityRenderer(MoCEntities.RAY.get(), MoCRayRenderer::new);
        event.registerEntityRenderer(MoCEntities.BIRD.get(), MoCBirdRenderer::new);
        event.registerEntityRenderer(MoCEntities.DRAGONFLY.get(), MoCDragonflyRenderer::new);
        event.registerEntityRenderer(MoCEntities.FIREFLY.get(), MoCFireflyRenderer::new);
        event.registerEntityRenderer(MoCEntities.FLY.get(), MoCFlyRenderer::new);
        event.registerEntityRenderer(MoCEntities.ANT.get(), MoCAntRenderer::new);
        event.registerEntityRenderer(MoCEntities.CRICKET.get(), MoCCricketRenderer::new);
        event.registerEntityRenderer(MoCEntities.ROACH.get(), MoCRoachRenderer::new);
        event.registerEntityRenderer(MoCEntities.MAGGOT.get(), MoCMaggotRenderer::new);
        event.registerEntityRenderer(MoCEntities.MOUSE.get(), MoCMouseRenderer::new);
        event.registerEntityRenderer(MoCEntities.CROCODILE.get(), MoCCrocodileRenderer::new);
        event.registerEntityRenderer(MoCEntities.SCORPION.get(), MoCScorpionRenderer::new);
        // The pet scorpion type gets its own renderer class rather than reusing the wild
        // scorpion's, so a change to one renderer does not carry over to the other type.
        event.registerEntityRenderer(MoCEntities.PET_SCORPION.get(), MoCPetScorpionRenderer::new);
        event.registerEntityRenderer(MoCEntities.WEREWOLF.get(), MoCWerewolfRenderer::new);
        event.registerEntityRenderer(MoCEntities.SILVER_SKELETON.get(), MoCSilverSkeletonRenderer::new);
        event.registerEntityRenderer(MoCEntities.WRAITH.get(), MoCWraithRenderer::new);
        event.registerEntityRenderer(MoCEntities.GOLEM.get(), MoCGolemRenderer::new);
        event.registerEntityRenderer(MoCEntities.MINI_GOLEM.get(), MoCMiniGolemRenderer::new);
        event.registerEntityRenderer(MoCEntities.OGRE.get(), MoCOgreRenderer::new);
        event.registerEntityRenderer(MoCEntities.ENT.get(), MoCEntRenderer::new);
        event.registerEntityRenderer(MoCEntities.BIG_CAT.get(), MoCBigCatRenderer::new);
        event.registerEntityRenderer(MoCEntities.MANTICORE.get(), MoCManticoreRenderer::new);
        // As with the scorpion pair, the tamed manticore type is drawn by a different renderer
        // class than the wild manticore type registered on the line before.
        event.registerEntityRenderer(MoCEntities.MANTICORE_PET.get(), MoCManticorePetRenderer::new);
        event.registerEntityRenderer(MoCEntities.HORSE.get(), MoCHorseRenderer::new);
        // HORSE and HORSEMOB share one renderer class. Each registration builds its own instance
        // from the same constructor reference, so anything the renderer varies between the two has
        // to be read from the entity it is given, not from the registration.
        event.registerEntityRenderer(MoCEntities.HORSEMOB.get(), MoCHorseRenderer::new);
        event.registerEntityRenderer(MoCEntities.ELEPHANT.get(), MoCElephantRenderer::new);
        event.registerEntityRenderer(MoCEntities.OSTRICH.get(), MoCOstrichRenderer::new);
        event.registerEntityRenderer(MoCEntities.WYVERN.get(), MoCWyvernRenderer::new);
        // Types that are not animals, such as the egg, the thrown rock, the kitty bed and the
        // litter box, go through the same renderer registration as the creatures and need an entry
        // for the same reason.
        event.registerEntityRenderer(MoCEntities.EGG.get(), MoCEggRenderer::new);
        event.registerEntityRenderer(MoCEntities.THROWABLE_ROCK.get(), MoCThrowableRockRenderer::new);
        // The kitty bed and litter box also get their own model layers in onRegisterLayers, listed
        // there near the top after the were-human model.
        event.registerEntityRenderer(MoCEntities.KITTY_BED.get(), MoCKittyBedRenderer::new);
        event.registerEntityRenderer(MoCEntities.LITTER_BOX.get(), MoCLitterBoxRenderer::new);
    }

    /**
     * Registers the part geometry for each model layer. Each model class listed exposes a LAYER
     * location and a static createBodyLayer factory, and the loader calls that supplier when it
     * builds the client's model set. A renderer that bakes a layer location with no definition
     * here fails when it is constructed. So adding a model means registering its layer here and
     * its renderer in onRegisterRenderers.
     */
    private static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Registration order in this list is not significant, because lookups go by layer
        // location. The list loosely follows the renderer list above for easier cross-checking.
        event.registerLayerDefinition(MoCDeerModel.LAYER, MoCDeerModel::createBodyLayer);
        // No entity type in onRegisterRenderers is named for the were-human model, yet its layer
        // is registered so that any renderer drawing it can bake its parts.
        event.registerLayerDefinition(MoCWereHumanModel.LAYER, MoCWereHumanModel::createBodyLayer);
        event.registerLayerDefinition(MoCKittyBedModel.LAYER, MoCKittyBedModel::createBodyLayer);
        event.registerLayerDefinition(MoCLitterBoxModel.LAYER, MoCLitterBoxModel::createBodyLayer);
        event.registerLayerDefinition(MoCBoarModel.LAYER, MoCBoarModel::createBodyLayer);
        event.registerLayerDefinition(MoCTurtleModel.LAYER, MoCTurtleModel::createBodyLayer);
        event.registerLayerDefinition(MoCBunnyModel.LAYER, MoCBunnyModel::createBodyLayer);
        event.registerLayerDefinition(MoCFoxModel.LAYER, MoCFoxModel::createBodyLayer);
        event.registerLayerDefinition(MoCRaccoonModel.LAYER, MoCRaccoonModel::createBodyLayer);
        event.registerLayerDefinition(MoCDuckModel.LAYER, MoCDuckModel::createBodyLayer);
        event.registerLayerDefinition(MoCMoleModel.LAYER, MoCMoleModel::createBodyLayer);
        event.registerLayerDefinition(MoCTurkeyModel.LAYER, MoCTurkeyModel::createBodyLayer);
        event.registerLayerDefinition(MoCRatModel.LAYER, MoCRatModel::createBodyLayer);
        event.registerLayerDefinition(MoCWolfModel.LAYER, MoCWolfModel::createBodyLayer);
        event.registerLayerDefinition(MoCSnailModel.LAYER, MoCSnailModel::createBodyLayer);
        event.registerLayerDefinition(MoCGoatModel.LAYER, MoCGoatModel::createBodyLayer);
        event.registerLayerDefinition(MoCKittyModel.LAYER, MoCKittyModel::createBodyLayer);
        event.registerLayerDefinition(MoCSnakeModel.LAYER, MoCSnakeModel::createBodyLayer);
        event.registerLayerDefinition(MoCCrabModel.LAYER, MoCCrabModel::createBodyLayer);
        event.registerLayerDefinition(MoCKomodoModel.LAYER, MoCKomodoModel::createBodyLayer);
        event.registerLayerDefinition(MoCBeeModel.LAYER, MoCBeeModel::createBodyLayer);
        event.registerLayerDefinition(MoCButterflyModel.LAYER, MoCButterflyModel::createBodyLayer);
        event.registerLayerDefinition(MoCBearModel.LAYER, MoCBearModel::createBodyLayer);
        event.registerLayerDefinition(MoCDolphinModel.LAYER, MoCDolphinModel::createBodyLayer);
        event.registerLayerDefinition(MoCSharkModel.LAYER, MoCSharkModel::createBodyLayer);
        event.registerLayerDefinition(MoCJellyFishModel.LAYER, MoCJellyFishModel::createBodyLayer);
        event.registerLayerDefinition(MoCFishyModel.LAYER, MoCFishyModel::createBodyLayer);
        event.registerLayerDefinition(MoCSmallFishModel.LAYER, MoCSmallFishModel::createBodyLayer);
        event.registerLayerDefinition(MoCMediumFishModel.LAYER, MoCMediumFishModel::createBodyLayer);
        event.registerLayerDefinition(MoCRayModel.LAYER, MoCRayModel::createBodyLayer);
        event.registerLayerDefinition(MoCBirdModel.LAYER, MoCBirdModel::createBodyLayer);
        event.registerLayerDefinition(MoCDragonflyModel.LAYER, MoCDragonflyModel::createBodyLayer);
        event.registerLayerDefinition(MoCFireflyModel.LAYER, MoCFireflyModel::createBodyLayer);
        event.registerLayerDefinition(MoCFlyModel.LAYER, MoCFlyModel::createBodyLayer);
        event.registerLayerDefinition(MoCAntModel.LAYER, MoCAntModel::createBodyLayer);
        event.registerLayerDefinition(MoCCricketModel.LAYER, MoCCricketModel::createBodyLayer);
        event.registerLayerDefinition(MoCRoachModel.LAYER, MoCRoachModel::createBodyLayer);
        event.registerLayerDefinition(MoCMaggotModel.LAYER, MoCMaggotModel::createBodyLayer);
        event.registerLayerDefinition(MoCMouseModel.LAYER, MoCMouseModel::createBodyLayer);
        event.registerLayerDefinition(MoCCrocodileModel.LAYER, MoCCrocodileModel::createBodyLayer);
        event.registerLayerDefinition(MoCScorpionModel.LAYER, MoCScorpionModel::createBodyLayer);
        // The werewolf layer is a separate definition from the were-human layer registered near
        // the top, so each bakes into its own part tree with its own texture layout.
        event.registerLayerDefinition(MoCWerewolfModel.LAYER, MoCWerewolfModel::createBodyLayer);
        event.registerLayerDefinition(MoCSilverSkeletonModel.LAYER, MoCSilverSkeletonModel::createBodyLayer);
        event.registerLayerDefinition(MoCWraithModel.LAYER, MoCWraithModel::createBodyLayer);
        event.registerLayerDefinition(MoCGolemModel.LAYER, MoCGolemModel::createBodyLayer);
        event.registerLayerDefinition(MoCMiniGolemModel.LAYER, MoCMiniGolemModel::createBodyLayer);
        event.registerLayerDefinition(MoCOgreModel.LAYER, MoCOgreModel::createBodyLayer);
        event.registerLayerDefinition(MoCEntModel.LAYER, MoCEntModel::createBodyLayer);
        event.registerLayerDefinition(MoCBigCatModel.LAYER, MoCBigCatModel::createBodyLayer);
        // One manticore layer is listed here against two manticore renderer classes above. A
        // single layer location can be baked by more than one renderer, and the horse layer two
        // lines below likewise serves both horse entity types.
        event.registerLayerDefinition(MoCManticoreModel.LAYER, MoCManticoreModel::createBodyLayer);
        event.registerLayerDefinition(MoCHorseModel.LAYER, MoCHorseModel::createBodyLayer);
        event.registerLayerDefinition(MoCElephantModel.LAYER, MoCElephantModel::createBodyLayer);
        event.registerLayerDefinition(MoCOstrichModel.LAYER, MoCOstrichModel::createBodyLayer);
        event.registerLayerDefinition(MoCWyvernModel.LAYER, MoCWyvernModel::createBodyLayer);
        // The egg's layer is the last entry. A new model added here needs its entity type paired
        // with a renderer in onRegisterRenderers before anything in the world is drawn with it.
        event.registerLayerDefinition(MoCEggModel.LAYER, MoCEggModel::createBodyLayer);
    }
}
