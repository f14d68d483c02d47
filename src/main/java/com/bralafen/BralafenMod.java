/*
 * Wires the mod's content into the loader: the constructor receives the mod event bus, attaches
 * each deferred register to it, and then adds the listeners that fill creative tabs. Nothing is
 * actually registered until the bus fires its registry events, so these calls only need to run
 * before that happens.
 */
package com.bralafen;

import com.bralafen.registry.ModBlocks;
import com.bralafen.registry.ModItems;
import com.bralafen.registry.ModRecipes;
import com.bralafen.registry.ModVillagerProfessions;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Mod entry point. Registrations happen here via DeferredRegisters.
 */
@Mod(BralafenMod.MODID)
public class BralafenMod {
    public static final String MODID = "bralafen";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BralafenMod(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModRecipes.SERIALIZERS.register(modEventBus);
        ModVillagerProfessions.POI_TYPES.register(modEventBus);
        ModVillagerProfessions.PROFESSIONS.register(modEventBus);

        modEventBus.addListener(ModItems::addCreative);
        modEventBus.addListener(ModBlocks::addCreative);
    }
}
