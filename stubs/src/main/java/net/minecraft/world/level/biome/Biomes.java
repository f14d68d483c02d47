// Stand-in.
package net.minecraft.world.level.biome;

import static net.minecraft.world.entity.EntityType.COW;
import static net.minecraft.world.entity.EntityType.MOOSHROOM;

import java.util.Arrays;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;

public class Biomes {
    public static final Registry<Biome> REGISTRY = new Registry<>("worldgen/biome");
    public static final ResourceKey<Biome> MUSHROOM_FIELDS = register("mushroom_fields", MOOSHROOM), BADLANDS = register("badlands"),
            PLAINS = register("plains", COW), FOREST = register("forest", COW), TAIGA = register("taiga", COW),
            BIRCH_FOREST = register("birch_forest", COW), JUNGLE = register("jungle", COW),
            SAVANNA = register("savanna", COW), DARK_FOREST = register("dark_forest", COW),
            CHERRY_GROVE = register("cherry_grove", COW), DESERT = register("desert", COW),
            FLOWER_FOREST = register("flower_forest", COW), SNOWY_PLAINS = register("snowy_plains", COW),
            SUNFLOWER_PLAINS = register("sunflower_plains", COW), SWAMP = register("swamp", COW),
            MANGROVE_SWAMP = register("mangrove_swamp", COW), MEADOW = register("meadow", COW),
            BAMBOO_JUNGLE = register("bamboo_jungle", COW), SNOWY_TAIGA = register("snowy_taiga", COW),
            ICE_SPIKES = register("ice_spikes", COW), WINDSWEPT_HILLS = register("windswept_hills", COW),
            OLD_GROWTH_PINE_TAIGA = register("old_growth_pine_taiga", COW);

    private static ResourceKey<Biome> register(String name, EntityType<?>... creatures) {
        // Each biome spawns only its listed type, two to four at a time. The real biomes mix
        // several weighted creatures, and real deserts spawn no cows.
        var spawns = Arrays.stream(creatures).map(type -> new MobSpawnSettings.SpawnerData(type, 2, 4)).toList();
        return REGISTRY.register(ResourceLocation.parse(name), new Biome(new MobSpawnSettings(new WeightedRandomList<>(spawns)))).key();
    }
}
