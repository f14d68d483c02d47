/*
 * Hooks the /bralafen command into the game's command registration by passing the dispatcher from
 * RegisterCommandsEvent to BralafenCommand.register whenever commands are registered.
 */
package com.bralafen.event;

import com.bralafen.BralafenMod;
import com.bralafen.command.BralafenCommand;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Server-side game events: command registration.
 */
@EventBusSubscriber(modid = BralafenMod.MODID)
public class ModEventHandler {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        BralafenCommand.register(event.getDispatcher());
    }

}
