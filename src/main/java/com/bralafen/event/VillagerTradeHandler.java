/*
 * Replaces the Botanist's trade tables when the game builds villager trades. The handler ignores
 * every other profession, then writes a fresh list into the event's map for each of the five
 * levels. Offers come from two trade types: SellForEmeraldsTrade takes an item first, and
 * BuyWithEmeraldsTrade takes a number first. The fifth argument rises with level as 2, 5, 10, 15
 * and 30.
 */
package com.bralafen.event;

import com.bralafen.BralafenMod;
import com.bralafen.registry.ModVillagerProfessions;
import com.bralafen.villager.trade.BuyWithEmeraldsTrade;
import com.bralafen.villager.trade.SellForEmeraldsTrade;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

/**
 * Sets the trades of the Botanist profession registered by
 * {@link ModVillagerProfessions}, levels 1 to 5.
 */
@EventBusSubscriber(modid = BralafenMod.MODID)
public class VillagerTradeHandler {

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // The event is raised per profession, so this identity check against the registered
        // Botanist leaves every other villager's tables untouched.
        if (event.getType() != ModVillagerProfessions.BOTANIST.get()) return;

        // Map.put on each level key replaces whatever list the event already held there, so any
        // default or earlier-added Botanist trades for levels 1 to 5 are dropped. The lists come
        // from List.of and are immutable, so a later listener has to put a new list rather than
        // add to these.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        // Level 1
        trades.put(1, List.of(
                new SellForEmeraldsTrade(Items.WHEAT_SEEDS, 16, 1, 16, 2, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.POTATO, 1, 12, 2, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.CARROT, 1, 12, 2, 0.05F)));

        // Level 2
        trades.put(2, List.of(
                new SellForEmeraldsTrade(Items.HAY_BLOCK, 4, 1, 16, 5, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.BAMBOO, 1, 12, 5, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.KELP, 1, 12, 5, 0.05F)));

        // Level 3: saplings and rare seeds.
        trades.put(3, List.of(
                new BuyWithEmeraldsTrade(16, Items.OAK_SAPLING, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.SPRUCE_SAPLING, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.BIRCH_SAPLING, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.JUNGLE_SAPLING, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.ACACIA_SAPLING, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.DARK_OAK_SAPLING, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.CHERRY_SAPLING, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.MANGROVE_PROPAGULE, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.TORCHFLOWER_SEEDS, 1, 12, 10, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.PITCHER_POD, 1, 12, 10, 0.05F)));

        // Level 4
        trades.put(4, List.of(
                new BuyWithEmeraldsTrade(16, Items.GLOW_BERRIES, 1, 12, 15, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.SWEET_BERRIES, 1, 12, 15, 0.05F),
                new BuyWithEmeraldsTrade(6, Items.PUMPKIN, 1, 12, 15, 0.05F),
                new BuyWithEmeraldsTrade(6, Items.MELON, 1, 12, 15, 0.05F)));

        // Level 5: the sniffer egg is limited to 3 uses.
        trades.put(5, List.of(
                new BuyWithEmeraldsTrade(24, Items.SNIFFER_EGG, 1, 3, 30, 0.2F),
                new BuyWithEmeraldsTrade(16, Items.SUGAR_CANE, 1, 12, 30, 0.05F),
                new BuyWithEmeraldsTrade(16, Items.CACTUS, 1, 12, 30, 0.05F)));
    }

}
