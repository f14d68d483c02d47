/*
 * Wraps a vanilla shaped crafting recipe so it behaves the same, except that on a server level it
 * refuses to match while the shared lock flag in BralafenLockState is set. Every other recipe
 * query is passed through to the wrapped ShapedRecipe. The serializer and type mark it as a
 * crafting recipe handled by this mod's registered serializer. The nested Serializer reuses the
 * vanilla shaped codecs and maps their result into and out of the wrapper, so the JSON and network
 * formats match a plain shaped recipe.
 */
package com.bralafen.recipe;

import com.bralafen.registry.ModRecipes;
import com.bralafen.state.BralafenLockState;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class BiomeChangerShapedRecipe implements CraftingRecipe {

    /**
     * Delegate that holds the pattern, ingredients and result; the wrapper keeps no state of its
     * own.
     */
    private final ShapedRecipe inner;

    public BiomeChangerShapedRecipe(ShapedRecipe inner) {
        this.inner = inner;
    }

    /**
     * Used by both codecs to unwrap the recipe when encoding.
     */
    public ShapedRecipe inner() {
        return inner;
    }

    // Recipe never matches on the server while crafting is locked
    @Override
    public boolean matches(CraftingInput input, Level level) {
        // A client-side Level is not a ServerLevel, so on the client this check is skipped and the
        // normal pattern match decides.
        if (level instanceof ServerLevel serverLevel && BralafenLockState.isLocked(serverLevel)) {
            return false;
        }
        return inner.matches(input, level);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return inner.assemble(input, registries);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return inner.canCraftInDimensions(width, height);
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return inner.getResultItem(registries);
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return inner.getIngredients();
    }

    @Override
    public boolean isSpecial() {
        return inner.isSpecial();
    }

    @Override
    public String getGroup() {
        return inner.getGroup();
    }

    @Override
    public ItemStack getToastSymbol() {
        return inner.getToastSymbol();
    }

    @Override
    public CraftingBookCategory category() {
        return inner.category();
    }

    @Override
    public RecipeSerializer<? extends CraftingRecipe> getSerializer() {
        // Returns the mod's registered serializer instead of the vanilla shaped one, so syncing
        // this recipe goes through Serializer and decodes back into the wrapper with its lock
        // check.
        return ModRecipes.BIOME_CHANGER_SHAPED.get();
    }

    @Override
    public RecipeType<? extends CraftingRecipe> getType() {
        // Reports the vanilla crafting type so crafting tables and the recipe book look this
        // recipe up alongside ordinary shaped recipes.
        return RecipeType.CRAFTING;
    }

    public static class Serializer implements RecipeSerializer<BiomeChangerShapedRecipe> {

        /**
         * xmap decodes a vanilla shaped recipe and wraps it with the constructor; encoding unwraps
         * it through inner().
         */
        public static final MapCodec<BiomeChangerShapedRecipe> CODEC =
                RecipeSerializer.SHAPED_RECIPE.codec()
                        .xmap(BiomeChangerShapedRecipe::new, BiomeChangerShapedRecipe::inner);

        /**
         * A one-field composite: the vanilla shaped stream codec writes inner(), and the decoded
         * ShapedRecipe is passed to the constructor.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, BiomeChangerShapedRecipe> STREAM_CODEC =
                StreamCodec.composite(
                        RecipeSerializer.SHAPED_RECIPE.streamCodec(),
                        BiomeChangerShapedRecipe::inner,
                        BiomeChangerShapedRecipe::new
                );

        @Override
        public MapCodec<BiomeChangerShapedRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, BiomeChangerShapedRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
