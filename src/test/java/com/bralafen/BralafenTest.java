/*
 * Exercises the mod end to end through JUnit. Each test gets a new instance, and so its own
 * MinecraftServer and grass, while Main.loadMod registers the mod's content once per JVM, so the
 * registries, creative tabs and trades are shared by all tests. Small helpers turn actions into
 * values that can be compared: use right-clicks a changer and returns the result, stack count and
 * messages as one string. biome and spawned read back the world, type runs a command and returns
 * its first message, and craft lists what a set of grids produces. Each test compares these with
 * fixed expected values.
 */
package com.bralafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.bralafen.data.BiomeChangerDefinition;
import com.bralafen.recipe.BiomeChangerShapedRecipe;
import com.bralafen.registry.ModBlocks;
import com.bralafen.registry.ModRecipes;
import com.bralafen.registry.ModVillagerProfessions;
import com.bralafen.state.BralafenLockState;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

// The jobs, on a server of the start's code whose overworld has grass at y 64 in chunks (0, 0) and (1, 0).
class BralafenTest {
    /**
     * A grid one wide and two tall, with the sapling above the dirt; while crafting is unlocked it
     * crafts biome_changer_forest_1x1.
     */
    private static final CraftingInput SAPLING_OVER_DIRT = CraftingInput.of(1, 2, List.of(new ItemStack(Items.OAK_SAPLING), new ItemStack(Items.DIRT)));
    private final MinecraftServer server;
    private final ServerLevel overworld;

    BralafenTest() {
        // loadMod returns early once trades exist, so only the first instance built does the
        // registration.
        Main.loadMod();
        server = new MinecraftServer(Map.of());
        overworld = server.getLevel(Level.OVERWORLD);
        // x from 0 to 31 and z from 0 to 15 cover exactly chunks (0, 0) and (1, 0); flag 3 is the
        // game's usual setting for a block update plus a client notification.
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 16; z++) overworld.setBlock(new BlockPos(x, 64, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        }
    }

    private static Item item(String path) {
        // The id is built in the bralafen namespace; with the shown Registry an unknown path gives
        // null rather than throwing.
        return BuiltInRegistries.ITEM.get(new ResourceLocation("bralafen", path));
    }

    // Right-click in chunk (0, 0): the result, the count left and the messages.
    private String use(String changer, int count, boolean creative, Level side) {
        // x 8.5 and z 8.5 put the player in the middle of chunk (0, 0), one block above the grass
        // at y 64.
        var player = new Player(overworld, new Vec3(8.5, 65, 8.5), 0, creative);
        player.mainHand = new ItemStack(item("biome_changer_" + changer), count);
        // side is the level handed to use, which can differ from the player's own; the remaining
        // count shows whether an item was used up.
        var result = player.mainHand.getItem().use(side, player, InteractionHand.MAIN_HAND).getResult() + " " + player.mainHand.getCount();
        // Each message gets a leading space, so a use with no messages reads as just the result
        // and the count, for example "SUCCESS 2".
        return result + String.join("", player.messages.stream().map(message -> " " + message.getString()).toList());
    }

    private String biome(int x, int y, int z) {
        // Only the path of the biome key is kept, so minecraft:forest reads as forest.
        return ((Holder.Reference<?>) overworld.getBiome(new BlockPos(x, y, z))).key().location().path();
    }

    // The chunks that got entities, "?" for an entity of another type.
    private List<String> spawned(EntityType<?> type) {
        // Integer division by 16 gives the chunk, so x 8.5 gives 0 and x 24.2 gives 1. An entity
        // of any other type maps to ?, and distinct with sorted lists each chunk once, so any
        // number of cows in chunk (0, 0) yields just [0,0].
        return overworld.getAllEntities().stream().map(mob -> mob.getType() == type ? (int) mob.position().x() / 16 + "," + (int) mob.position().z() / 16 : "?")
                .distinct().sorted().toList();
    }

    private String type(String command, ServerLevel level, int permission) throws CommandSyntaxException {
        // The player's messages collect the command's feedback; a command that sends none makes
        // get(0) throw.
        var player = new Player(level, new Vec3(0, 64, 0), permission, false);
        // Unknown words or a failed requirement come back from the dispatcher as
        // CommandSyntaxException.
        server.getCommands().getDispatcher().execute(command, player.createCommandSourceStack());
        return player.messages.get(0).getString();
    }

    private List<Item> craft(CraftingInput... grids) {
        // A grid that matches no recipe adds nothing, so the list holds only what crafted, in grid
        // order; assemble is called with null for both arguments.
        return List.of(grids).stream().flatMap(grid -> server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, overworld).stream())
                .map(recipe -> recipe.assemble(null, null).getItem()).toList();
    }

    @Test
    void loadingRegistersTheItemsIntoTheirCreativeTabs() {
        // The expected order is every 1x1 changer in BiomeChangerDefinition order, then every 3x3
        // one, and the natural blocks tab must list them exactly so.
        List<Item> changers = new ArrayList<>();
        for (String size : List.of("_1x1", "_3x3")) {
            for (BiomeChangerDefinition def : BiomeChangerDefinition.values()) changers.add(item("biome_changer_" + def.id + size));
        }
        assertEquals(changers, Main.CREATIVE_TABS.get(CreativeModeTabs.NATURAL_BLOCKS).stream().map(ItemStack::getItem).toList());
        // Only the first functional-blocks entry is checked, so other items may follow the floral
        // table.
        assertEquals(item("floral_table"), Main.CREATIVE_TABS.get(CreativeModeTabs.FUNCTIONAL_BLOCKS).get(0).getItem());
    }

    @Test
    void oneByOnesChangeTheWholeChunkOnceOnTheServerAndSpawnTheBiomesAnimals() {
        // With new Level(true) as side, the use reports SUCCESS yet keeps both items and sends no
        // message; the next call, on the overworld, uses one item and changes the biome.
        assertEquals("SUCCESS 2", use("forest_1x1", 2, false, new Level(true)));
        assertEquals("SUCCESS 1 The biome is now biome.minecraft.forest.", use("forest_1x1", 2, false, overworld));
        // y -64 and 319 check the bottom and top of the column, while x 16 and -1 lie just past
        // chunk (0, 0) on either side and stay plains.
        assertEquals(List.of("forest", "forest", "plains", "plains"), List.of(biome(0, -64, 0), biome(15, 319, 15), biome(16, 64, 0), biome(-1, 64, 15)));
        // A second forest use in a chunk that is already forest fails and keeps the item.
        assertEquals("FAIL 1 The biome could not be changed here.", use("forest_1x1", 1, false, overworld));
        // The grass variant changes the biome but, as the last assertion shows, leaves the grass
        // block at (8, 64, 8) in place.
        assertEquals("SUCCESS 0 The biome is now biome.minecraft.mushroom_fields.", use("mushroom_fields_grass_1x1", 1, false, overworld));
        assertEquals("SUCCESS 0 The biome is now biome.minecraft.badlands.", use("badlands_1x1", 1, false, overworld));
        // After the three biome changes, only cows exist, all in chunk (0, 0); any other entity
        // type would add a ? to the list.
        assertEquals(List.of(Blocks.GRASS_BLOCK, List.of("0,0")), List.of(overworld.getBlockState(new BlockPos(8, 64, 8)).block(), spawned(EntityType.COW)));
    }

    @Test
    void redMushroomThreeByThreeMakesMyceliumAndMooshroomsInLoadedChunksAndCreativeKeepsIt() {
        // In creative the use succeeds and the count stays at 1.
        assertEquals("SUCCESS 1 The biome is now biome.minecraft.mushroom_fields.", use("mushroom_fields_3x3", 1, true, overworld));
        // x and z from -16 to 31 span chunks -1 to 1, the 3x3 around chunk (0, 0); x 32 starts
        // chunk 2, which stays plains.
        assertEquals(List.of("mushroom_fields", "mushroom_fields", "plains"), List.of(biome(-16, -64, -16), biome(31, 319, 31), biome(32, 64, 0)));
        // Every grass block the constructor placed, across both chunks, must now be mycelium.
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 16; z++) assertEquals(Blocks.MYCELIUM, overworld.getBlockState(new BlockPos(x, 64, z)).block());
        }
        // Mooshrooms land in chunks (0, 0) and (1, 0) only, the chunks the constructor filled with
        // grass, and no other entity type exists.
        assertEquals(List.of("0,0", "1,0"), spawned(EntityType.MOOSHROOM));
    }

    @Test
    void tooltipNamesTheScopeTheBiomeAndTheMushroomGround() {
        // All three changers append to one shared list, so the expected list is their tooltips
        // back to back: one line, then two, then two.
        List<Component> lines = new ArrayList<>();
        for (String changer : List.of("forest_1x1", "mushroom_fields_3x3", "mushroom_fields_grass_1x1")) {
            // Every argument except the list is null, so the tooltip text is built without any of
            // them.
            item("biome_changer_" + changer).appendHoverText(null, null, lines, null);
        }
        assertEquals(List.of("Changes your chunk to biome.minecraft.forest", "Changes the 3x3 chunks around you to biome.minecraft.mushroom_fields",
                "Turns grass into mycelium", "Changes your chunk to biome.minecraft.mushroom_fields", "Keeps the grass"), lines.stream().map(Component::getString).toList());
    }

    @Test
    void onlyOperatorsLockAndTheOneFlagSurvivesARestart() throws CommandSyntaxException {
        // Permission 1 is rejected with CommandSyntaxException while 2 succeeds below, so the
        // required level is exactly 2.
        assertThrows(CommandSyntaxException.class, () -> type("bralafen lock", overworld, 1));
        // Locking from the nether and reading from the overworld, then unlocking from the
        // overworld and reading from the nether, shows that both dimensions share one flag.
        assertEquals("Biome Changer crafting is now locked.", type("bralafen lock", server.getLevel(Level.NETHER), 2));
        // A second server built from save() sees the flag, so the flag is kept in saved data and
        // not only in memory.
        assertEquals(true, BralafenLockState.isLocked(new MinecraftServer(server.save()).getLevel(Level.OVERWORLD)));
        assertEquals("Biome Changer crafting is now unlocked.", type("bralafen unlock", overworld, 2));
        assertEquals(false, BralafenLockState.isLocked(server.getLevel(Level.NETHER)));
    }

    @Test
    void everyChangerHasARecipeThatCraftsOnlyWhileUnlockedAlsoOverTheNetwork() throws CommandSyntaxException {
        // There are two BiomeChangerShapedRecipe instances per definition, matching the 1x1 and
        // 3x3 changers.
        assertEquals(2 * BiomeChangerDefinition.values().length, server.getRecipeManager().recipes.values().stream().filter(BiomeChangerShapedRecipe.class::isInstance).count());
        // Nine forest 1x1 changers filling the grid craft the forest 3x3.
        var nine = CraftingInput.of(3, 3, Collections.nCopies(9, new ItemStack(item("biome_changer_forest_1x1"))));
        assertEquals(List.of(item("biome_changer_forest_1x1"), item("biome_changer_forest_3x3")), craft(SAPLING_OVER_DIRT, nine));
        var buffer = new RegistryFriendlyByteBuf();
        // The recipe is encoded and decoded through its stream codec, as it would travel over the
        // network, and the decoded copy is checked after locking.
        var recipe = (BiomeChangerShapedRecipe) server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, SAPLING_OVER_DIRT, overworld).orElseThrow();
        ((BiomeChangerShapedRecipe.Serializer) recipe.getSerializer()).streamCodec().encode(buffer, recipe);
        var sent = ModRecipes.BIOME_CHANGER_SHAPED.get().streamCodec().decode(buffer);
        // The returned message is ignored; only the lock it sets matters here.
        type("bralafen lock", overworld, 2);
        // While crafting is locked neither grid finds a recipe, so the list is empty.
        assertEquals(List.of(), craft(SAPLING_OVER_DIRT, nine));
        // The decoded recipe refuses on the overworld while crafting is locked but still matches
        // on new Level(true).
        assertEquals(List.of(false, true), List.of(sent.matches(SAPLING_OVER_DIRT, overworld), sent.matches(SAPLING_OVER_DIRT, new Level(true))));
        type("bralafen unlock", overworld, 2);
        // After unlocking, the sapling-over-dirt grid crafts again.
        assertEquals(List.of(item("biome_changer_forest_1x1")), craft(SAPLING_OVER_DIRT));
    }

    // The table's POI is in the job-site tag and the botanist's; a POI of no key is not.
    @Test
    void floralTableIsTheBotanistsClaimableJobSite() {
        // Finds the POI type whose states include the floral table's default state; orElseThrow
        // fails the test if none is registered.
        var table = BuiltInRegistries.POINT_OF_INTEREST_TYPE.holders().stream()
                .filter(poi -> poi.value().matchingStates().contains(ModBlocks.FLORAL_TABLE.get().defaultBlockState())).findFirst().orElseThrow();
        var botanist = BuiltInRegistries.VILLAGER_PROFESSION.get(new ResourceLocation("bralafen", "botanist"));
        // Built with every state of the floral table and 1, 1, to be compared by value with the
        // registered type.
        var poi = new PoiType(Set.copyOf(ModBlocks.FLORAL_TABLE.get().getStateDefinition().getPossibleStates()), 1, 1);
        // The tag's values hold only bralafen:botanist_table. The botanist both holds and acquires
        // that POI, while a holder with a null key passes neither predicate, so the or gives
        // false.
        assertEquals(List.of("[\"bralafen:botanist_table\"]", "bralafen:botanist_table", poi, true, false), List.of(ResourceManager.listJson(
                "data/minecraft/tags/point_of_interest_type/acquirable_job_site.json").values().iterator().next().get("values").toString(),
                table.key().location().toString(), table.value(), botanist.heldJobSite().and(botanist.acquirableJobSite()).test(table),
                botanist.heldJobSite().or(botanist.acquirableJobSite()).test(new Holder.Reference<>(null, table.value()))));
    }

    // [item the player gives, count, item the player gets, count, maxUses, xp, priceMultiplier]
    private static List<Object> offer(VillagerTrades.ItemListing listing) {
        // The listings shown ignore trader and random, so null for both is enough.
        var offer = listing.getOffer(null, null);
        return List.of(offer.itemCostA().item(), offer.itemCostA().count(), offer.result().getItem(), offer.result().getCount(), offer.maxUses(), offer.xp(),
                offer.priceMultiplier());
    }

    @Test
    void botanistGetsItsFiveLevelsOfTrades() {
        var trades = Main.TRADES.get(ModVillagerProfessions.BOTANIST.get());
        // Trade levels 1 to 5 hold 3, 3, 10, 4 and 3 listings; a level with no entry would make
        // get return null and throw instead of failing the assertion.
        assertEquals(List.of(3, 3, 10, 4, 3), List.of(1, 2, 3, 4, 5).stream().map(level -> trades.get(level).size()).toList());
        // The first level-1 trade buys from the player: 16 wheat seeds for 1 emerald, 16 uses, 2
        // xp, multiplier 0.05.
        assertEquals(List.of(Items.WHEAT_SEEDS, 16, Items.EMERALD, 1, 16, 2, 0.05F), offer(trades.get(1).get(0)));
        // The first level-5 trade sells to the player: 1 emerald for 24 sniffer eggs, 3 uses, 30
        // xp, multiplier 0.2.
        assertEquals(List.of(Items.EMERALD, 1, Items.SNIFFER_EGG, 24, 3, 30, 0.2F), offer(trades.get(5).get(0)));
    }
}
