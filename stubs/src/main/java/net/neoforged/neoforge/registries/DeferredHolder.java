// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    R value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public T get() { return (T) Objects.requireNonNull(value, "unbound"); }

    public R value() { return get(); }

    public boolean is(ResourceKey<R> other) { return key == other; }

    public ResourceKey<R> getKey() { return key; }
}
