// Stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = null;
        List<LiteralArgumentBuilder<S>> children = roots;
        for (String word : input.trim().split(" +")) {
            LiteralArgumentBuilder<S> next = children.stream()
                    .filter(child -> child.literal.equals(word) && child.requirement.test(source)).findFirst().orElse(null);
            // Trailing words that match nothing are dropped and the last matched node runs;
            // Brigadier throws on unparsed input.
            if (next == null) break;
            node = next;
            children = next.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, input.trim()));
    }
}
