// Stand-in.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> loaded = new HashMap<>();
    private final Map<String, CompoundTag> savedTags;
    private final String prefix;

    public DimensionDataStorage(Map<String, CompoundTag> savedTags, String prefix) {
        this.savedTags = savedTags;
        this.prefix = prefix;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String id) {
        return (T) loaded.computeIfAbsent(id, key -> savedTags.containsKey(prefix + key)
                ? factory.deserializer().apply(savedTags.get(prefix + key), null) : factory.constructor().get());
    }

    public void save() {
        loaded.forEach((id, data) -> {
            // Saves into the tag map, not to disk, and passes null registries, unlike the real
            // storage.
            if (data.dirty) savedTags.put(prefix + id, data.save(new CompoundTag(), null));
            data.dirty = false;
        });
    }
}
