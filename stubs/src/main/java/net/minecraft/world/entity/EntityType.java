// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> COW = new EntityType<>(Blocks.GRASS_BLOCK);
    public static final EntityType<Mob> MOOSHROOM = new EntityType<>(Blocks.MYCELIUM);
    final Block spawnGround;

    private EntityType(Block spawnGround) { this.spawnGround = spawnGround; }

    /**
     * Fixed true here; Minecraft reads each type's own summonable flag.
     */
    public boolean canSummon() { return true; }

    public AABB getSpawnAABB(double x, double y, double z) { return new AABB(x - 0.45, y, z - 0.45, x + 0.45, y + 1.4, z + 0.45); }

    @SuppressWarnings("unchecked")
    public T create(Level level) { return (T) new Mob((EntityType<Mob>) this); }
}
