// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int level, Consumer<Component> replies) {
    public boolean m_6761_(int level) {
        return this.level >= level;
    }

    public void m_81354_(Component message, boolean broadcast) {
        replies.accept(message);
    }

    public void m_81352_(Component message) {
        replies.accept(message);
    }
}
