/*
 * Each constant bundles a stable id, the vanilla biome key to apply, the biome's display
 * translation key, the namespaced id of the item it is made from, and whether the ground turns to
 * mycelium. The four-argument constructor delegates with false, so only the red-mushroom constant
 * sets the flag. Constants are read through public final fields rather than getters.
 */
package com.bralafen.data;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

/**
 * The Biome Changer variants: target biome, its translation key and the source item.
 */
public enum BiomeChangerDefinition {
    FOREST("forest", Biomes.FOREST, "biome.minecraft.forest", "minecraft:oak_sapling"),
    TAIGA("taiga", Biomes.TAIGA, "biome.minecraft.taiga", "minecraft:spruce_sapling"),
    BIRCH_FOREST("birch_forest", Biomes.BIRCH_FOREST, "biome.minecraft.birch_forest", "minecraft:birch_sapling"),
    JUNGLE("jungle", Biomes.JUNGLE, "biome.minecraft.jungle", "minecraft:jungle_sapling"),
    SAVANNA("savanna", Biomes.SAVANNA, "biome.minecraft.savanna", "minecraft:acacia_sapling"),
    DARK_FOREST("dark_forest", Biomes.DARK_FOREST, "biome.minecraft.dark_forest", "minecraft:dark_oak_sapling"),
    CHERRY_GROVE("cherry_grove", Biomes.CHERRY_GROVE, "biome.minecraft.cherry_grove", "minecraft:cherry_sapling"),
    // Red mushroom: the surface turns to mycelium.
    MUSHROOM_FIELDS("mushroom_fields", Biomes.MUSHROOM_FIELDS, "biome.minecraft.mushroom_fields", "minecraft:red_mushroom", true),
    // Brown mushroom: same biome, but the surface keeps its grass.
    MUSHROOM_FIELDS_GRASS("mushroom_fields_grass", Biomes.MUSHROOM_FIELDS, "biome.minecraft.mushroom_fields", "minecraft:brown_mushroom"),
    DESERT("desert", Biomes.DESERT, "biome.minecraft.desert", "minecraft:cactus"),
    FLOWER_FOREST("flower_forest", Biomes.FLOWER_FOREST, "biome.minecraft.flower_forest", "minecraft:poppy"),
    SNOWY_PLAINS("snowy_plains", Biomes.SNOWY_PLAINS, "biome.minecraft.snowy_plains", "minecraft:snowball"),
    PLAINS("plains", Biomes.PLAINS, "biome.minecraft.plains", "minecraft:short_grass"),
    SUNFLOWER_PLAINS("sunflower_plains", Biomes.SUNFLOWER_PLAINS, "biome.minecraft.sunflower_plains", "minecraft:wheat"),
    SWAMP("swamp", Biomes.SWAMP, "biome.minecraft.swamp", "minecraft:lily_pad"),
    MANGROVE_SWAMP("mangrove_swamp", Biomes.MANGROVE_SWAMP, "biome.minecraft.mangrove_swamp", "minecraft:mangrove_propagule"),
    MEADOW("meadow", Biomes.MEADOW, "biome.minecraft.meadow", "minecraft:honeycomb"),
    BADLANDS("badlands", Biomes.BADLANDS, "biome.minecraft.badlands", "minecraft:terracotta"),
    BAMBOO_JUNGLE("bamboo_jungle", Biomes.BAMBOO_JUNGLE, "biome.minecraft.bamboo_jungle", "minecraft:bamboo"),
    SNOWY_TAIGA("snowy_taiga", Biomes.SNOWY_TAIGA, "biome.minecraft.snowy_taiga", "minecraft:snow_block"),
    ICE_SPIKES("ice_spikes", Biomes.ICE_SPIKES, "biome.minecraft.ice_spikes", "minecraft:packed_ice"),
    WINDSWEPT_HILLS("windswept_hills", Biomes.WINDSWEPT_HILLS, "biome.minecraft.windswept_hills", "minecraft:stone"),
    OLD_GROWTH_PINE_TAIGA("old_growth_pine_taiga", Biomes.OLD_GROWTH_PINE_TAIGA, "biome.minecraft.old_growth_pine_taiga", "minecraft:podzol");

    /**
     * Lower-case form of the constant name, for example "birch_forest" for BIRCH_FOREST; unlike
     * the biome key, it differs between the two mushroom variants.
     */
    public final String id;
    public final ResourceKey<Biome> biome;
    public final String translationKey;
    /**
     * Kept as a "namespace:path" string rather than an Item, so turning it into an item is left to
     * whatever code reads it.
     */
    public final String sourceItemId;
    /**
     * True only for MUSHROOM_FIELDS; every other constant goes through the four-argument
     * constructor and gets false.
     */
    public final boolean surfaceToMycelium;

    /**
     * Defaulting constructor for variants whose ground is left as it is.
     */
    BiomeChangerDefinition(String id, ResourceKey<Biome> biome, String translationKey, String sourceItemId) {
        this(id, biome, translationKey, sourceItemId, false);
    }

    BiomeChangerDefinition(String id, ResourceKey<Biome> biome, String translationKey, String sourceItemId, boolean surfaceToMycelium) {
        this.surfaceToMycelium = surfaceToMycelium;
        this.id = id;
        this.biome = biome;
        this.translationKey = translationKey;
        this.sourceItemId = sourceItemId;
    }

}
