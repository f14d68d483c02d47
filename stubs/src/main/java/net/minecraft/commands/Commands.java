// Stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() { dispatcher.register(literal("fillbiome").requires(source -> source.hasPermission(2)).executes(Commands::fillBiome)); }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    /**
     * Unlike the game's fillbiome, this takes only plain integers with no ~ or ^, reads no replace
     * filter and sends no feedback; it only returns the count of changed cells.
     */
    private static int fillBiome(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String[] args = context.getInput().split(" +");
        int[] c = Arrays.stream(args, 1, 7).mapToInt(Integer::parseInt).toArray();
        ResourceKey<Biome> biome = ResourceKey.create(Biomes.REGISTRY.name, ResourceLocation.parse(args[args.length - 1]));
        if (args.length != 8 || Biomes.REGISTRY.getHolder(biome) == null) throw new CommandSyntaxException("Unknown biome " + args[args.length - 1]);
        long volume = (Math.abs(c[3] - c[0]) + 1L) * (Math.abs(c[4] - c[1]) + 1) * (Math.abs(c[5] - c[2]) + 1);
        if (volume > 32768) throw new CommandSyntaxException("Too many blocks: " + volume);
        int changed = 0;
        for (int x = Math.min(c[0], c[3]) >> 2; x <= Math.max(c[0], c[3]) >> 2; x++) {
            for (int y = Math.min(c[1], c[4]) >> 2; y <= Math.max(c[1], c[4]) >> 2; y++) {
                for (int z = Math.min(c[2], c[5]) >> 2; z <= Math.max(c[2], c[5]) >> 2; z++) {
                    if (context.getSource().getLevel().setBiomeCell(x, y, z, biome)) changed++;
                }
            }
        }
        return changed;
    }
}
