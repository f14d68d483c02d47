// Stand-in.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Ingredient(List<Item> items) {
    public boolean test(ItemStack stack) { return items.isEmpty() ? stack.isEmpty() : !stack.isEmpty() && items.contains(stack.getItem()); }
}
