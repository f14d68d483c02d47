// Stand-in.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;

public class RecipeManager {
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public RecipeManager() {
        ResourceManager.listJson("data/*/recipe/*.json").forEach((path, json) -> {
            String[] parts = path.replace(".json", "").split("/");
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
            recipes.put(new ResourceLocation(parts[1], parts[3]), serializer.codec().parse(json));
        });
    }

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> Optional<T> getRecipeFor(RecipeType<T> type, I input, Level level) {
        // Returns the bare recipe, not a RecipeHolder, taking the first match in load order.
        return recipes.values().stream().filter(recipe -> recipe.getType() == type).map(recipe -> (T) recipe).filter(recipe -> recipe.matches(input, level)).findFirst();
    }
}
