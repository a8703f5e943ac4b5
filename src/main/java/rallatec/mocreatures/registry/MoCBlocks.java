/*
 * Queues the mod's four soil blocks and the lair tall grass on a block register, then queues one
 * block item for each on MoCItems' item register. Each block item takes the block's own id path as
 * its item id. Nothing exists until register binds the block register to the mod bus and the
 * registry events fire. The block items' suppliers call get() on their blocks, so they depend on
 * blocks being registered before items, which is the order NeoForge fires its registry events in.
 */
package rallatec.mocreatures.registry;

import rallatec.mocreatures.MoCreatures;
import rallatec.mocreatures.block.MoCLairTallGrass;

import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The Wyvern Lair's soils, its tall grass and their block items. */
public final class MoCBlocks {

    /** Must stay above the fields that register into it. */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MoCreatures.MOD_ID);

    /**
     * Grass variants copy every property of the vanilla grass block and dirt variants those of
     * dirt. The block built is a plain Block, so only properties carry over, not behaviour coded
     * in the vanilla class, such as grass spreading.
     */
    public static final DeferredBlock<Block> WYVERN_GRASS = soil("wyverngrass", Blocks.GRASS_BLOCK);
    public static final DeferredBlock<Block> WYVERN_DIRT = soil("wyverndirt", Blocks.DIRT);
    public static final DeferredBlock<Block> OGRE_GRASS = soil("ogregrass", Blocks.GRASS_BLOCK);
    public static final DeferredBlock<Block> OGRE_DIRT = soil("ogredirt", Blocks.DIRT);
    /** Like plain tall grass: walked through, broken at once and replaced by a block placed in it. */
    public static final DeferredBlock<MoCLairTallGrass> LAIR_TALL_GRASS = BLOCKS.register("lairtallgrass",
            () -> new MoCLairTallGrass(BlockBehaviour.Properties.of().noCollission().instabreak().replaceable()));

    /** One block item per block, under its id; MoCItems.ITEMS binds only at the item registry event. */
    public static final List<DeferredItem<BlockItem>> BLOCK_ITEM_LIST = List.of(blockItem(WYVERN_GRASS),
            blockItem(WYVERN_DIRT), blockItem(OGRE_GRASS), blockItem(OGRE_DIRT), blockItem(LAIR_TALL_GRASS));

    private MoCBlocks() {
    }

    /**
     * The vanilla block is read when this field initialises, but its properties are only copied
     * when the supplier runs during the block registry event.
     */
    private static DeferredBlock<Block> soil(String name, Block copied) {
        return BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.ofFullCopy(copied)));
    }

    private static DeferredItem<BlockItem> blockItem(DeferredBlock<? extends Block> block) {
        // The item id is the block's path, e.g. "wyverngrass". block.get() sits inside the
        // supplier because the block holder is only filled once blocks have registered; calling it
        // here at class load would fail. p is the item register's default Item.Properties.
        return MoCItems.ITEMS.registerItem(block.getId().getPath(), p -> new BlockItem(block.get(), p));
    }

    /** Must be given the mod event bus during mod construction, before MoCItems binds its register. */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }
}
