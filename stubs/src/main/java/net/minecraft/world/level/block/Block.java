// Stand-in.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    public Item item;

    public Block(BlockBehaviour.Properties properties) {
    }

    public StateDefinition getStateDefinition() { return new StateDefinition(List.of(defaultState)); }

    public BlockState defaultBlockState() { return defaultState; }

    /**
     * Null until a BlockItem sets it, while the real block gives air.
     */
    public Item asItem() { return item; }
}
