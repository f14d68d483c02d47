/*
 * Supplies a villager trade listing whose offer never varies: the record's components go straight
 * into a MerchantOffer, with emeralds as the cost and the item as the result.
 */
package com.bralafen.villager.trade;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;

/**
 * The player pays emeralds x emerald and gets count x item.
 */
public record BuyWithEmeraldsTrade(int count, ItemLike item, int emeralds, int maxUses, int xp, float priceMultiplier)
        implements VillagerTrades.ItemListing {

    @Override
    public MerchantOffer getOffer(Entity trader, RandomSource random) {
        // Trader and random are unused, so each call builds a fresh but equal offer.
        return new MerchantOffer(new ItemCost(Items.EMERALD, emeralds), new ItemStack(item, count), maxUses, xp, priceMultiplier);
    }
}
