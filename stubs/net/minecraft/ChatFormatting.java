// Stand-in for Minecraft's text colours, as chat codes.
package net.minecraft;

public enum ChatFormatting {
    GREEN, RED;

    public String toString() {
        return this == GREEN ? "\u00a7a" : "\u00a7c";
    }
}
