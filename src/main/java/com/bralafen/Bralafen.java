package com.bralafen;

import com.bralafen.registry.ModItems;
import com.bralafen.registry.ModRecipes;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Bralafen.MODID)
public class Bralafen {

    public static final String MODID = "bralafen";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Bralafen(IEventBus modEventBus) {
        // Registers attach to the mod bus during construction; attached any later, their entries
        // would miss the registration event.
        ModItems.ITEMS.register(modEventBus);
        ModRecipes.SERIALIZERS.register(modEventBus);
        modEventBus.addListener(ModItems::addCreative);
    }
}
