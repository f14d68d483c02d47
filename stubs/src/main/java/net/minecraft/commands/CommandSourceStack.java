// Stand-in.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerLevel getLevel, Vec3 position, int permission, Consumer<Component> output) {
    public CommandSourceStack withLevel(ServerLevel level) { return new CommandSourceStack(level, position, permission, output); }

    public CommandSourceStack withPosition(Vec3 position) { return new CommandSourceStack(getLevel, position, permission, output); }

    public CommandSourceStack withPermission(int permission) { return new CommandSourceStack(getLevel, position, permission, output); }

    public CommandSourceStack withSuppressedOutput() { return new CommandSourceStack(getLevel, position, permission, message -> { }); }

    public boolean hasPermission(int level) { return permission >= level; }

    /**
     * Ignores broadcast, which in the game also informs other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }
}
