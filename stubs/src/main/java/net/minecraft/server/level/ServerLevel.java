// Stand-in.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final int minBuildHeight;
    private final int maxBuildHeight;
    private final DimensionDataStorage dataStorage;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomeCells = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /**
     * Seed 0 repeats the same draws on every run.
     */
    private final RandomSource random = new RandomSource(0);

    public ServerLevel(MinecraftServer server, int minBuildHeight, int maxBuildHeight, DimensionDataStorage dataStorage) {
        super(false);
        this.server = server;
        this.minBuildHeight = minBuildHeight;
        this.maxBuildHeight = maxBuildHeight;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer getServer() { return server; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public int getMinBuildHeight() { return minBuildHeight; }

    public int getMaxBuildHeight() { return maxBuildHeight; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Flags are ignored and true is always returned, while the real level returns false for blocks
     * outside the build height or left unchanged.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.immutable(), state);
        return true;
    }

    // A chunk is loaded once a block was set in it.
    public boolean hasChunk(int chunkX, int chunkZ) { return blocks.keySet().stream().anyMatch(pos -> pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ); }

    /**
     * The heightmap type is ignored, so any non-air block counts, leaves included.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = maxBuildHeight - 1; y >= minBuildHeight; y--) {
            if (!getBlockState(new BlockPos(x, y, z)).is(Blocks.AIR)) return y + 1;
        }
        return minBuildHeight;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return Biomes.REGISTRY.getHolder(biomeCells.getOrDefault(new BlockPos(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2), Biomes.PLAINS));
    }

    // x, y and z count 4x4x4 cells, not blocks.
    public boolean setBiomeCell(int x, int y, int z, ResourceKey<Biome> biome) {
        ResourceKey<Biome> old = biomeCells.put(new BlockPos(x, y, z), biome);
        return (old == null ? Biomes.PLAINS : old) != biome;
    }

    public FluidState getFluidState(BlockPos pos) { return new FluidState(!getBlockState(pos).is(Blocks.WATER)); }

    /**
     * Every non-air block counts as a full cube, and entities are not checked.
     */
    public boolean noCollision(AABB box) {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++) {
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++) {
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++) {
                    if (!getBlockState(new BlockPos(x, y, z)).is(Blocks.AIR)) return false;
                }
            }
        }
        return true;
    }

    public RandomSource getRandom() { return random; }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

    public boolean addFreshEntityWithPassengers(Entity entity) { return entities.add(entity); }

    public List<Entity> getAllEntities() { return entities; }
}
