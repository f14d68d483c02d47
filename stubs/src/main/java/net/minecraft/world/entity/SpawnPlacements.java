// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class SpawnPlacements {
    public static boolean checkSpawnRules(EntityType<?> type, ServerLevel level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Only the block below is tested, while the real rules also check light.
        return level.getBlockState(new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ())).is(type.spawnGround);
    }
}
