// Stand-in for Minecraft's command registry.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.function.Function;

public class Commands {
    public enum CommandSelection { DEDICATED }

    /**
     * Starts empty, whereas Minecraft's Commands constructor fills its dispatcher with the vanilla
     * commands.
     */
    private final CommandDispatcher<CommandSourceStack> f_82090_ = new CommandDispatcher<>();

    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new ArgumentBuilder<>(name, word -> word.equals(name) ? word : null);
    }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Function<String, ?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
