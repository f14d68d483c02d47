// Stand-in.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    private final JsonObject json;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients = new NonNullList<>();
    private final ItemStack result;

    ShapedRecipe(JsonObject json) {
        this.json = json;
        List<String> pattern = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
        width = pattern.get(0).length();
        height = pattern.size();
        for (String row : pattern) {
            for (char symbol : row.toCharArray()) {
                // Only item keys are read, while the real codec also accepts tag keys.
                ingredients.add(new Ingredient(symbol == ' ' ? List.of() : List.of(item(json.getAsJsonObject("key").getAsJsonObject("" + symbol).get("item")))));
            }
        }
        JsonObject output = json.getAsJsonObject("result");
        result = new ItemStack(item(output.get("id")), output.has("count") ? output.get("count").getAsInt() : 1);
    }

    private static Item item(JsonElement id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id.getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown item '" + id.getAsString() + "'");
        return item;
    }

    // Some placement of the pattern passes every slot: its ingredients inside it, empty slots outside it.
    public boolean matches(CraftingInput input, Level level) {
        // Only the pattern as written is tried, while the real recipe also tries its left-to-right
        // mirror.
        for (int offset = 0; offset < input.items().size(); offset++) {
            boolean fits = offset % input.width() + width <= input.width() && offset / input.width() + height <= input.height();
            for (int slot = 0; slot < input.items().size() && fits; slot++) {
                int x = slot % input.width() - offset % input.width();
                int y = slot / input.width() - offset / input.width();
                ItemStack stack = input.items().get(slot);
                fits = x >= 0 && x < width && y >= 0 && y < height ? ingredients.get(x + y * width).test(stack) : stack.isEmpty();
            }
            if (fits) return true;
        }
        return false;
    }

    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }

    public boolean canCraftInDimensions(int width, int height) { return width >= this.width && height >= this.height; }

    public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }

    public NonNullList<Ingredient> getIngredients() { return ingredients; }

    public boolean isSpecial() { return false; }

    public String getGroup() { return json.has("group") ? json.get("group").getAsString() : ""; }

    /**
     * The real crafting recipe shows a crafting table here.
     */
    public ItemStack getToastSymbol() { return ItemStack.EMPTY; }

    /**
     * Always MISC, while the real recipe reads its category from the JSON.
     */
    public CraftingBookCategory category() { return CraftingBookCategory.MISC; }

    public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }

    public RecipeType<?> getType() { return RecipeType.CRAFTING; }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public MapCodec<ShapedRecipe> codec() { return ShapedRecipe::new; }

        public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() {
            return new StreamCodec<>() {
                // Sends the raw JSON text, not the real field-by-field encoding.
                public void encode(RegistryFriendlyByteBuf buffer, ShapedRecipe recipe) { buffer.writeUtf(recipe.json.toString()); }

                public ShapedRecipe decode(RegistryFriendlyByteBuf buffer) { return new ShapedRecipe(JsonParser.parseString(buffer.readUtf()).getAsJsonObject()); }
            };
        }
    }
}
