// Stand-in for Brigadier's command nodes: a node takes the word that its type parses.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    private final String name;
    private final Function<String, ?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, Function<String, ?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public int execute(String[] words, int next, S source, Map<String, Object> arguments) {
        if (next == words.length && command != null) {
            return command.applyAsInt(new CommandContext<>(source, arguments));
        }
        for (ArgumentBuilder<S> child : children) {
            // Takes the first child whose requirement holds and whose type returns non-null for
            // the word, never backtracking; Brigadier instead tries every matching child and keeps
            // the best parse.
            Object value = next < words.length && child.requirement.test(source) ? child.type.apply(words[next]) : null;
            if (value != null) {
                arguments.put(child.name, value);
                return child.execute(words, next + 1, source, arguments);
            }
        }
        throw new IllegalArgumentException("Unknown or incomplete command");
    }
}
