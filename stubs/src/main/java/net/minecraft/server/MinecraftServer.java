// Stand-in.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final Map<String, CompoundTag> savedData;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final Commands commands = new Commands();
    private final RecipeManager recipeManager = new RecipeManager();

    public MinecraftServer(Map<String, CompoundTag> savedData) {
        this.savedData = new HashMap<>(savedData);
        // Only the overworld and the nether exist, so getLevel for the end gives null here, unlike
        // the game.
        levels.put(Level.OVERWORLD, new ServerLevel(this, -64, 320, new DimensionDataStorage(this.savedData, "overworld/")));
        levels.put(Level.NETHER, new ServerLevel(this, 0, 256, new DimensionDataStorage(this.savedData, "the_nether/")));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public Commands getCommands() { return commands; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(getLevel(Level.OVERWORLD), new Vec3(0, 0, 0), 4, message -> System.out.println(message.getString()));
    }

    // Gives back all saved tags, for a later server to start from.
    public Map<String, CompoundTag> save() {
        levels.values().forEach(level -> level.getDataStorage().save());
        return Map.copyOf(savedData);
    }
}
