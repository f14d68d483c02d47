// Stand-in.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public interface MapCodec<A> {
    A parse(JsonObject json);

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        // Ignores from, unlike real xmap.
        return json -> to.apply(parse(json));
    }
}
