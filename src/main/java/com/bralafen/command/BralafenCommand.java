package com.bralafen.command;

import com.bralafen.state.BralafenLockState;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/**
 * /bralafen lock | unlock — sets the world's Bralafen lock flag.
 */
public class BralafenCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The permission requirement sits on the root literal, so it covers both lock and unlock.
        dispatcher.register(Commands.literal("bralafen")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("lock")
                        .executes(ctx -> setLocked(ctx.getSource(), true)))
                .then(Commands.literal("unlock")
                        .executes(ctx -> setLocked(ctx.getSource(), false))));
    }

    /**
     * Returns 1 as the Brigadier success count. Passing true to sendSuccess also broadcasts the
     * change to other operators.
     */
    private static int setLocked(CommandSourceStack source, boolean locked) {
        ServerLevel level = source.getLevel();
        // Acts on the level the command source is in, not on every dimension.
        BralafenLockState.get(level).setLocked(locked);
        source.sendSuccess(() -> Component.translatable(locked
                ? "command.bralafen.locked"
                : "command.bralafen.unlocked"), true);
        return 1;
    }
}
