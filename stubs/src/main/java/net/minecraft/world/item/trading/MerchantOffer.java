// Stand-in.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemCost itemCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
}
