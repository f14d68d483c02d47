/*
 * Registers the floral table as a plain wooden block in the bralafen namespace and adds it to the
 * functional blocks creative tab. BLOCKS must be attached to the mod event bus before
 * FLORAL_TABLE.get() returns a block. The creative-tab handler runs once for each tab and only
 * acts on the functional blocks tab.
 */
package com.bralafen.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(BuiltInRegistries.BLOCK, "bralafen");

    /**
     * Strength 2.5 sets both hardness and explosion resistance; ModItems builds the block item
     * from this holder and ModVillagerProfessions builds the botanist point of interest from it.
     */
    public static final DeferredHolder<Block, Block> FLORAL_TABLE =
            BLOCKS.register("floral_table", () -> new Block(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.WOOD)
                            .strength(2.5f)
                            .sound(SoundType.WOOD)
            ));

    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(FLORAL_TABLE.get());
        }
    }
}
