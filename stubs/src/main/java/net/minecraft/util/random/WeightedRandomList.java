// Stand-in.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public record WeightedRandomList<E>(List<E> items) {
    public Optional<E> getRandom(RandomSource random) {
        // Each item has an equal chance here, while the real list uses item weights.
        return items.isEmpty() ? Optional.empty() : Optional.of(items.get(random.nextInt(items.size())));
    }
}
