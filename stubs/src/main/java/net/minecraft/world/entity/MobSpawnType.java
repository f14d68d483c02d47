// Stand-in.
package net.minecraft.world.entity;

public enum MobSpawnType { CHUNK_GENERATION }
