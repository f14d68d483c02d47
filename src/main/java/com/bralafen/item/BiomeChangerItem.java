/*
 * Changes the biome of a square of chunks around the player by running vanilla fillbiome on the
 * server in horizontal slices. It can then turn grass surfaces into mycelium and seed loaded
 * chunks with the new biome's creatures. use computes the chunk and block bounds once and shares
 * them with the slicing loop, convertSurfaceToMycelium and the spawning loop. Only a positive
 * summed command result counts as success. After that, errors in the follow-up steps are logged
 * and the item is still consumed. spawnInitialAnimals relies on createIfValid to vet each
 * placement, and appendHoverText reads the same radius and biome fields to choose its tooltip
 * lines.
 */
package com.bralafen.item;

import com.bralafen.BralafenMod;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Right-click to change the biome of the player's chunk and the chunks within
 * chunkRadius of it, over the full build height. Consumes one item on success,
 * except in creative.
 */
public class BiomeChangerItem extends Item {
    /**
     * Passed to fillbiome through its location(), for example minecraft:forest.
     */
    private final ResourceKey<Biome> biome;
    /**
     * Chunks added on each side of the player's chunk, so the grid is 2r+1 chunks wide: 0 covers
     * one chunk, and 1 covers a 3x3 grid of 48x48 blocks.
     */
    private final int chunkRadius;
    private final String biomeTranslationKey;
    private final boolean surfaceToMycelium;

    public BiomeChangerItem(Properties properties, ResourceKey<Biome> biome, int chunkRadius, String biomeTranslationKey, boolean surfaceToMycelium) {
        super(properties);
        this.surfaceToMycelium = surfaceToMycelium;
        this.biome = biome;
        this.chunkRadius = chunkRadius;
        this.biomeTranslationKey = biomeTranslationKey;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client copy only reports success; biome edits, spawning and item consumption all
        // happen on the server side below.
        if (level.isClientSide) return InteractionResultHolder.success(stack);

        // On the server side the Level is a ServerLevel, which gives access to the server's
        // command dispatcher and to hasChunk.
        ServerLevel serverLevel = (ServerLevel) level;

        // The chunk grid centered on the player's own chunk.
        ChunkPos center = new ChunkPos(player.blockPosition());
        int minChunkX = center.x - chunkRadius;
        int minChunkZ = center.z - chunkRadius;
        int maxChunkX = center.x + chunkRadius;
        int maxChunkZ = center.z + chunkRadius;

        // Block bounds of those chunks.
        int minX = minChunkX << 4;
        int minZ = minChunkZ << 4;
        // Adding 15 reaches the last block of the max chunk; shifting by 4 stays correct for
        // negatives, so chunk -1 spans blocks -16 to -1.
        int maxX = (maxChunkX << 4) + 15;
        int maxZ = (maxChunkZ << 4) + 15;
        // Full build height.
        int minY = serverLevel.getMinBuildHeight();
        // The max build height is exclusive, hence the -1, which gives an inclusive bound matching
        // fillbiome's corner coordinates.
        int maxY = serverLevel.getMaxBuildHeight() - 1;

        // fillbiome dispatched in Y-slices of at most 30000 blocks each, to stay
        // under the command's volume limit.
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        // Worked example: radius 1 gives 48x48 = 2304 columns, so 30000 / 2304 = 13 layers per
        // slice, and a 384-layer build range takes 30 slices; radius 0 gives 117 layers per slice.
        // Once the footprint exceeds 30000 columns (radius 5 gives 176x176), the division yields 0
        // and Math.max keeps the step at 1.
        int sliceHeight = Math.max(1, 30000 / (width * depth));

        // Sum of every slice's command result; it stays 0 if no slice reports a change.
        int changed = 0;
        try {
            // Built from the server's own source rather than the player's, so the command runs
            // with permission 4 whatever the player's level, positioned at the player, and without
            // chat feedback.
            CommandSourceStack source = serverLevel.getServer()
                    .createCommandSourceStack()
                    .withLevel(serverLevel)
                    .withPosition(player.position())
                    .withPermission(4)
                    .withSuppressedOutput();
            for (int sliceMinY = minY; sliceMinY <= maxY; sliceMinY += sliceHeight) {
                int sliceMaxY = Math.min(sliceMinY + sliceHeight - 1, maxY);
                // Locale.ROOT keeps the numbers as plain ASCII digits without grouping, whatever
                // the JVM's default locale; a localized format could produce text the command
                // parser rejects.
                String command = String.format(Locale.ROOT,
                        "fillbiome %d %d %d %d %d %d %s",
                        minX, sliceMinY, minZ, maxX, sliceMaxY, maxZ, biome.location());
                // execute throws CommandSyntaxException when the text fails to parse, which is
                // handled by the first catch below.
                changed += serverLevel.getServer().getCommands().getDispatcher().execute(command, source);
            }
        } catch (CommandSyntaxException e) {
            BralafenMod.LOGGER.error("Bralafen: invalid /fillbiome command: {}", e.getMessage());
            player.displayClientMessage(Component.translatable("message.bralafen.biome_change_failed"), true);
            return InteractionResultHolder.fail(stack);
        } catch (Exception e) {
            BralafenMod.LOGGER.error("Bralafen: failed to change biome", e);
            player.displayClientMessage(Component.translatable("message.bralafen.biome_change_failed"), true);
            return InteractionResultHolder.fail(stack);
        }

        // Reaching here means every slice ran without an exception; a non-positive total is still
        // reported as failure and leaves the stack unchanged.
        if (changed <= 0) {
            player.displayClientMessage(Component.translatable("message.bralafen.biome_change_failed"), true);
            return InteractionResultHolder.fail(stack);
        }

        try {
            // Best-effort: the biome has already changed, so failures in the
            // mycelium pass or the spawning are only logged.
            if (surfaceToMycelium) {
                convertSurfaceToMycelium(serverLevel, minX, minZ, maxX, maxZ);
            }

            // Mushroom fields that keep their grass don't spawn the biome's animals.
            boolean skipSpawns = biome == Biomes.MUSHROOM_FIELDS && !surfaceToMycelium;
            for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
                for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                    // hasChunk limits seeding to chunks already loaded, so unloaded chunks in the
                    // grid get no animals and are not loaded for this purpose.
                    if (!skipSpawns && serverLevel.hasChunk(chunkX, chunkZ)) {
                        spawnInitialAnimals(serverLevel, new ChunkPos(chunkX, chunkZ));
                    }
                }
            }
        } catch (Exception e) {
            BralafenMod.LOGGER.error("Bralafen: biome changed, but spawning its animals failed", e);
        }

        player.displayClientMessage(
                Component.translatable("message.bralafen.biome_changed", Component.translatable(biomeTranslationKey)),
                true);

        // instabuild is true in creative, so creative players keep the item; otherwise exactly one
        // is used up, even if the follow-up steps above failed.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResultHolder.success(stack);
    }

    /**
     * Converts grass_block surface positions in the range to mycelium.
     */
    private static void convertSurfaceToMycelium(ServerLevel level, int minX, int minZ, int maxX, int maxZ) {
        // One mutable position is reused for every column instead of allocating a new one each
        // time, for example across 2304 columns for a 3x3 grid.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Convert every column in the footprint, but skip chunks that were not already loaded.
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // x >> 4 is floor division by 16, so negative blocks map to the correct chunk
                // (block -1 to chunk -1).
                if (!level.hasChunk(x >> 4, z >> 4)) continue;
                // The heightmap returns the first free y above the top motion-blocking block,
                // ignoring leaves, so subtracting one lands on the ground block itself.
                int topY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1;
                pos.set(x, topY, z);
                if (level.getBlockState(pos).is(Blocks.GRASS_BLOCK)) {
                    // Flag 3 updates neighbours and sends the change to clients.
                    level.setBlock(pos, Blocks.MYCELIUM.defaultBlockState(), 3);
                }
            }
        }
    }

    /**
     * Seeds a chunk with one group of the biome's creatures: up to 4 random
     * columns are tried, each picking a random creature entry, and the first
     * column where any of the group spawns ends the search.
     */
    private static void spawnInitialAnimals(ServerLevel level, ChunkPos chunk) {
        RandomSource random = level.getRandom();
        int minX = chunk.getMinBlockX();
        int minZ = chunk.getMinBlockZ();
        for (int attempt = 0; attempt < 4; attempt++) {
            int x = minX + random.nextInt(16);
            int z = minZ + random.nextInt(16);
            BlockPos surface = new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            // The biome is read at the surface after fillbiome has run, so the creature list is
            // the new biome's.
            Biome biome = level.getBiome(surface).value();
            Optional<MobSpawnSettings.SpawnerData> picked = biome.getMobSettings()
                    .getMobs(MobCategory.CREATURE)
                    .getRandom(random);
            // An empty creature list ends the whole chunk, not just this attempt.
            if (picked.isEmpty()) return;

            MobSpawnSettings.SpawnerData data = picked.get();
            // Example: minCount 2 and maxCount 4 give 2 + nextInt(3), so a group of 2 to 4.
            int count = data.minCount + random.nextInt(1 + data.maxCount - data.minCount);
            // Spawn group data is passed along the whole group.
            SpawnGroupData party = null;
            // Counts the members actually added; it decides whether another attempt is made.
            int alive = 0;
          spawn:
            for (int spawned = 0; spawned < count; spawned++) {
                // Each member gets up to 4 placement tries, and the column carries over between
                // members, so the group spreads out from wherever the previous member landed or
                // failed.
                for (int reroll = 0; reroll < 4; reroll++) {
                    // The height is re-read on every try because the column may have moved since
                    // the last one.
                    int groundY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                    BlockPos at = new BlockPos(x, groundY, z);
                    Mob mob = createIfValid(level, data.type, at, random);
                    if (mob != null) {
                        mob.moveTo(x + 0.5, groundY, z + 0.5, random.nextFloat() * 360.0F, 0.0F);
                        // finalizeSpawn returns the group data that is fed to the next member; the
                        // first call receives null.
                        party = mob.finalizeSpawn(
                                level, level.getCurrentDifficultyAt(at),
                                MobSpawnType.CHUNK_GENERATION, party);
                        level.addFreshEntityWithPassengers(mob);
                        alive++;
                        // The labeled continue moves on to the next member as soon as one is
                        // placed, skipping the remaining rerolls.
                        continue spawn;
                    }
                    // Step to a nearby column, staying inside the chunk.
                    x = Mth.clamp(x + random.nextInt(5) - random.nextInt(5), minX, minX + 15);
                    z = Mth.clamp(z + random.nextInt(5) - random.nextInt(5), minZ, minZ + 15);
                }
            }
            // Stop after the first group that spawned.
            if (alive > 0) return;
        }
    }

    /**
     * Returns a new mob, not yet added to the level, only if every check passes in this order: the
     * type is summonable, there is no fluid at the spot, the spawn box centred on the block is
     * free of collisions, and the type's placement rules for chunk generation allow it.
     */
    private static Mob createIfValid(ServerLevel level, EntityType<?> type, BlockPos at, RandomSource random) {
        if (!type.canSummon()) return null;
        if (!level.getFluidState(at).isEmpty()) return null;
        if (!level.noCollision(type.getSpawnAABB(at.getX() + 0.5, at.getY(), at.getZ() + 0.5))) return null;
        if (!SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.CHUNK_GENERATION, at, random)) return null;
        // create may return null or a non-Mob entity; both cases become null here.
        return type.create(level) instanceof Mob mob ? mob : null;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Any positive radius selects the 3x3 key; only 0 or below selects 1x1.
        String scopeKey = chunkRadius <= 0 ? "tooltip.bralafen.biome_changer.1x1" : "tooltip.bralafen.biome_changer.3x3";
        tooltip.add(Component.translatable(scopeKey, Component.translatable(biomeTranslationKey))
                .withStyle(ChatFormatting.GRAY));
        // Only the mushroom biome gets a second line, which says whether the ground turns to
        // mycelium.
        if (biome == Biomes.MUSHROOM_FIELDS) {
            tooltip.add(Component.translatable(surfaceToMycelium
                            ? "tooltip.bralafen.biome_changer.mycelium"
                            : "tooltip.bralafen.biome_changer.keeps_ground")
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
