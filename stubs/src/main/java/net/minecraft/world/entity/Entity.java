// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private Vec3 position = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type) { this.type = type; }

    public EntityType<?> getType() { return type; }

    public Vec3 position() { return position; }

    /**
     * The rotation arguments are dropped, while the real entity stores them.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { position = new Vec3(x, y, z); }
}
