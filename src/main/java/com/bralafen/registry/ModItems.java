/*
 * Registers two biome changer items, a 1x1 and a 3x3 variant, for each BiomeChangerDefinition
 * constant, plus the block item for the floral table. It also lists all changers in the natural
 * blocks creative tab. The static initializer fills the two enum maps while registering, so the
 * holders exist as soon as the class loads, but the items are only built when the item registry
 * fires. EnumMap iterates in enum declaration order, which fixes the order of the tab entries.
 */
package com.bralafen.registry;

import com.bralafen.data.BiomeChangerDefinition;
import com.bralafen.item.BiomeChangerItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, "bralafen");

    // 1x1 variants — every biome definition
    public static final Map<BiomeChangerDefinition, DeferredHolder<Item, BiomeChangerItem>> BIOME_CHANGER_1X1 =
            new EnumMap<>(BiomeChangerDefinition.class);

    // 3x3 variants — every biome definition
    public static final Map<BiomeChangerDefinition, DeferredHolder<Item, BiomeChangerItem>> BIOME_CHANGER_3X3 =
            new EnumMap<>(BiomeChangerDefinition.class);

    public static final DeferredHolder<Item, BlockItem> FLORAL_TABLE;

    static {
        // Registry names come from def.id; for example, an id of forest gives
        // biome_changer_forest_1x1 and biome_changer_forest_3x3, so ids must be distinct for the
        // names not to collide.
        for (BiomeChangerDefinition def : BiomeChangerDefinition.values()) {
            // Each lambda captures its own def, so every supplier builds the item for the right
            // definition even though it runs later.
            BIOME_CHANGER_1X1.put(def, ITEMS.register(
                    "biome_changer_" + def.id + "_1x1",
                    () -> new BiomeChangerItem(
                            new Item.Properties(),
                            def.biome,
                            0,
                            def.translationKey,
                            def.surfaceToMycelium)));

            BIOME_CHANGER_3X3.put(def, ITEMS.register(
                    "biome_changer_" + def.id + "_3x3",
                    () -> new BiomeChangerItem(
                            new Item.Properties(),
                            def.biome,
                            1,
                            def.translationKey,
                            def.surfaceToMycelium)));
        }

        // Assigned after the loop so the final field is set exactly once; the supplier defers
        // ModBlocks.FLORAL_TABLE.get() until item registration, which runs after block
        // registration.
        FLORAL_TABLE = ITEMS.register("floral_table", () ->
                new BlockItem(ModBlocks.FLORAL_TABLE.get(), new Item.Properties()));
    }

    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            // All 1x1 variants are added before any 3x3 variant.
            for (DeferredHolder<Item, BiomeChangerItem> reg : BIOME_CHANGER_1X1.values()) {
                event.accept(reg.get());
            }
            for (DeferredHolder<Item, BiomeChangerItem> reg : BIOME_CHANGER_3X3.values()) {
                event.accept(reg.get());
            }
        }
    }
}
