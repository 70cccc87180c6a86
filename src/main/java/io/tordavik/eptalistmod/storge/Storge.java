/*
 * Maps a storage name to its Data class: only "json" is known, and any other name throws
 * IllegalArgumentException.
 */
package io.tordavik.eptalistmod.storge;

public final class Storge {
    public static Class<? extends Data<String>> find(String name) {
        if (name.equals("json")) {
            return JsonData.class;
        }
        throw new IllegalArgumentException("Unknown storage: " + name);
    }
}
