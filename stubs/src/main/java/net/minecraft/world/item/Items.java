// Stand-in.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item DIRT = register("dirt"), EMERALD = register("emerald"),
            WHEAT_SEEDS = register("wheat_seeds"), POTATO = register("potato"), CARROT = register("carrot"),
            HAY_BLOCK = register("hay_block"), BAMBOO = register("bamboo"), KELP = register("kelp"),
            OAK_SAPLING = register("oak_sapling"), SPRUCE_SAPLING = register("spruce_sapling"), BIRCH_SAPLING = register("birch_sapling"),
            JUNGLE_SAPLING = register("jungle_sapling"), ACACIA_SAPLING = register("acacia_sapling"),
            DARK_OAK_SAPLING = register("dark_oak_sapling"), CHERRY_SAPLING = register("cherry_sapling"),
            MANGROVE_PROPAGULE = register("mangrove_propagule"), TORCHFLOWER_SEEDS = register("torchflower_seeds"),
            PITCHER_POD = register("pitcher_pod"), GLOW_BERRIES = register("glow_berries"), SWEET_BERRIES = register("sweet_berries"),
            PUMPKIN = register("pumpkin"), MELON = register("melon"), SNIFFER_EGG = register("sniffer_egg"),
            SUGAR_CANE = register("sugar_cane"), CACTUS = register("cactus");

    static {
        // The other items that Biome Changers are made from.
        List.of("red_mushroom", "brown_mushroom", "poppy", "snowball", "short_grass", "wheat", "lily_pad", "honeycomb",
                "terracotta", "snow_block", "packed_ice", "stone", "podzol").forEach(Items::register);
    }

    /**
     * Registers only plain items, while the real registry makes hay_block, cactus and the saplings
     * into BlockItem instances.
     */
    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), new Item(new Item.Properties())).value();
    }
}
