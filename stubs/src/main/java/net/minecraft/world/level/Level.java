// Stand-in.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("dimension", ResourceLocation.parse("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create("dimension", ResourceLocation.parse("the_nether"));
    public final boolean isClientSide;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
}
