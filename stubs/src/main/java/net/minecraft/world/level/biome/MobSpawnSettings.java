// Stand-in.
package net.minecraft.world.level.biome;

import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public record MobSpawnSettings(WeightedRandomList<SpawnerData> creatures) {
    /**
     * Ignores the category, while the real settings keep one list for each category.
     */
    public WeightedRandomList<SpawnerData> getMobs(MobCategory category) { return creatures; }

    public static class SpawnerData {
        public final EntityType<?> type;
        public final int minCount;
        public final int maxCount;

        public SpawnerData(EntityType<?> type, int minCount, int maxCount) {
            this.type = type;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }
}
