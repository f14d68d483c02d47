/*
 * Registers the serializer for the lock-aware shaped recipe under the name biome_changer_shaped in
 * the bralafen namespace. Recipe files pick this serializer by that name, and
 * BiomeChangerShapedRecipe.getSerializer returns the same holder, so the recipe decodes and
 * encodes through one serializer.
 */
package com.bralafen.registry;

import com.bralafen.recipe.BiomeChangerShapedRecipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "bralafen");

    public static final DeferredHolder<RecipeSerializer<?>, BiomeChangerShapedRecipe.Serializer> BIOME_CHANGER_SHAPED =
            SERIALIZERS.register("biome_changer_shaped", BiomeChangerShapedRecipe.Serializer::new);
}
