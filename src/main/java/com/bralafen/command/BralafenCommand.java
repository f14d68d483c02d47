/*
 * Defines the /bralafen command, whose lock and unlock branches both lead into setLocked, which
 * flips the shared lock flag and reports the new state.
 */
package com.bralafen.command;

import com.bralafen.state.BralafenLockState;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * /bralafen lock | unlock — sets the world's Bralafen lock flag.
 */
public class BralafenCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check applies to the root literal, so sources below permission level 2
        // cannot see or run either subcommand.
        dispatcher.register(Commands.literal("bralafen")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("lock")
                        .executes(ctx -> setLocked(ctx.getSource(), true)))
                .then(Commands.literal("unlock")
                        .executes(ctx -> setLocked(ctx.getSource(), false))));
    }

    private static int setLocked(CommandSourceStack source, boolean locked) {
        // The state is kept on the overworld, so this covers every dimension.
        BralafenLockState.get(source.getLevel()).setLocked(locked);
        source.sendSuccess(() -> Component.translatable(locked
                ? "command.bralafen.locked"
                : "command.bralafen.unlocked"), true);
        // Returning 1 marks one successful execution; the true passed to sendSuccess also lets the
        // message be broadcast to other operators.
        return 1;
    }
}
