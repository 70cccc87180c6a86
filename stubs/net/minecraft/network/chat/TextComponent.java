// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class TextComponent implements Component {
    private final StringBuilder text;
    private String end = "";

    public TextComponent(String text) {
        this.text = new StringBuilder(text);
    }

    public TextComponent m_7220_(Component part) {
        text.append(part.getString());
        return this;
    }

    public TextComponent m_130946_(String part) {
        text.append(part);
        return this;
    }

    /**
     * Colour is inlined as codes here; Minecraft keeps it as style, which getString leaves out.
     */
    public TextComponent m_130940_(ChatFormatting colour) {
        text.insert(0, colour);
        end = "\u00a7r";
        return this;
    }

    public String getString() {
        return text + end;
    }
}
