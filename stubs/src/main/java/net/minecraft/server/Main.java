// Stand-in for the game's start: loads the mod as NeoForge does, then runs stdin as console commands.
package net.minecraft.server;

import com.bralafen.BralafenMod;
import com.bralafen.event.ModEventHandler;
import com.bralafen.event.VillagerTradeHandler;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> CREATIVE_TABS = new HashMap<>();
    public static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> TRADES = new HashMap<>();

    // Once per JVM, as NeoForge loads a mod once.
    public static void loadMod() {
        if (!TRADES.isEmpty()) return;
        IEventBus modBus = BusBuilder.builder().build();
        new BralafenMod(modBus);
        NeoForge.EVENT_BUS.register(ModEventHandler.class);
        NeoForge.EVENT_BUS.register(VillagerTradeHandler.class);
        // Fires RegisterEvent only for these five registries, in this order; NeoForge fires it for
        // every registry.
        List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.RECIPE_SERIALIZER, BuiltInRegistries.POINT_OF_INTEREST_TYPE,
                BuiltInRegistries.VILLAGER_PROFESSION).forEach(registry -> modBus.post(new RegisterEvent(registry)));
        // Only these two tabs get contents, where NeoForge fires the event for each tab.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.NATURAL_BLOCKS, CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            CREATIVE_TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).contents);
        }
        for (var profession : BuiltInRegistries.VILLAGER_PROFESSION.holders()) {
            TRADES.put(profession.value(), NeoForge.EVENT_BUS.post(new VillagerTradesEvent(new Int2ObjectOpenHashMap<>(), profession.value())).getTrades());
        }
    }

    public static void main(String[] args) {
        loadMod();
        MinecraftServer server = new MinecraftServer(Map.of());
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            try {
                if (!line.isBlank()) server.getCommands().getDispatcher().execute(line, server.createCommandSourceStack());
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        server.save();
    }
}
