// Stand-in.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final ServerLevel level;
    private final Vec3 position;
    private final int permission;
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();
    public ItemStack mainHand = ItemStack.EMPTY;

    public Player(ServerLevel level, Vec3 position, int permission, boolean creative) {
        this.level = level;
        this.position = position;
        this.permission = permission;
        abilities.instabuild = creative;
    }

    /**
     * The hand is ignored, while the real player returns the off-hand stack for OFF_HAND.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z())); }

    public Vec3 position() { return position; }

    public Abilities getAbilities() { return abilities; }

    /**
     * The message is only kept in the list, and actionBar is ignored.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(level, position, permission, messages::add); }
}
