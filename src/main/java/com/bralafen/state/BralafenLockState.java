/*
 * Persists a single boolean lock flag as world saved data, which BiomeChangerShapedRecipe.matches
 * reads to refuse crafting on the server. get resolves the overworld's data storage and creates an
 * unlocked instance the first time, so every dimension sees the same object. Changes go through
 * setLocked, which marks the data dirty so the game writes it on the next save.
 */
package com.bralafen.state;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class BralafenLockState extends SavedData {

    private static final String DATA_ID = "bralafen_lock_state";

    private boolean locked = false;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Without marking the data dirty, the new value would stay in memory only and would not be
        // written when the world saves.
        setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putBoolean("locked", locked);
        return tag;
    }

    private static BralafenLockState load(CompoundTag tag, HolderLookup.Provider registries) {
        BralafenLockState state = new BralafenLockState();
        // getBoolean returns false when the key is absent, so a tag without it loads as unlocked.
        state.locked = tag.getBoolean("locked");
        return state;
    }

    public static BralafenLockState get(ServerLevel level) {
        // Always store on the OVERWORLD so the lock state is shared across all dimensions.
        ServerLevel overworld = level.getServer().getLevel(Level.OVERWORLD);
        // Falls back to the caller's own level if the server returns no overworld; the flag is
        // then read from and stored in that level's data.
        ServerLevel target = overworld != null ? overworld : level;
        // computeIfAbsent loads any saved data through load; otherwise it builds a new unlocked
        // instance. In both cases it caches the result under DATA_ID.
        return target.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(BralafenLockState::new, BralafenLockState::load),
                DATA_ID);
    }

    /** Convenience helper — resolves the overworld state and reads the lock flag. */
    public static boolean isLocked(ServerLevel level) {
        return get(level).isLocked();
    }
}
