// Stand-in.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    public final String name;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();

    public Registry(String name) { this.name = name; }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(name, id), value);
        if (byId.putIfAbsent(id, holder) != null) throw new IllegalStateException("Duplicate registration " + id);
        return holder;
    }

    /**
     * Unknown ids give null here, even for item and block, which the game defaults to air.
     */
    public T get(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id).value() : null; }

    public Holder<T> getHolder(ResourceKey<T> key) { return byId.get(key.location()); }

    public Collection<Holder.Reference<T>> holders() { return byId.values(); }
}
