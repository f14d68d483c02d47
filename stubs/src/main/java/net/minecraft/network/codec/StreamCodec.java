// Stand-in.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
    void encode(B buffer, V value);

    V decode(B buffer);

    static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec, Function<C, T1> getter, Function<T1, C> factory) {
        return new StreamCodec<>() {
            public void encode(B buffer, C value) { codec.encode(buffer, getter.apply(value)); }

            public C decode(B buffer) { return factory.apply(codec.decode(buffer)); }
        };
    }
}
