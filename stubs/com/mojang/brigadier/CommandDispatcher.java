// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.HashMap;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Unmatched input throws IllegalArgumentException here; Brigadier throws
     * CommandSyntaxException.
     */
    public int execute(String line, S source) {
        return root.execute(line.trim().split(" +"), 0, source, new HashMap<>());
    }
}
