/*
 * Holds the mod's settings as a Gson-mapped object and moves them to and from a pretty-printed
 * JSON file through ConfigContainer. A Config has an on switch, an operator-bypass flag, the
 * selected mode ID and a list of modes. Each mode names a storage kind, that storage's settings
 * map and a kick message. A ConfigContainer starts with defaults, so get before load returns them,
 * and load swaps in whatever the file parses to.
 */
package io.tordavik.eptalistmod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class Config {
    public boolean enable;
    public boolean skip_to_op;
    public ResourceLocation curent = new ResourceLocation("eptalistmod:default");
    public List<Mode> modes = List.of(new Mode());

    public static final class Mode {
        public ResourceLocation id = new ResourceLocation("eptalistmod:default");
        public String storage = "json";
        public Map<String, Object> data = Map.of("file", "config/eptalist/whitelist.json");
        public String kick_msg = "You are not whitelisted on this server!";
    }

    public static final class ConfigContainer {
        private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

        private final File file;
        private Config config = new Config();

        public ConfigContainer(File file) {
            this.file = file;
        }

        public Config get() {
            return config;
        }

        public void load() {
            // Writing the defaults first turns a missing file into a default config on disk, and
            // the read below then parses that same content.
            if (!file.exists()) {
                save();
            }
            try {
                config = GSON.fromJson(Files.readString(file.toPath()), Config.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void save() {
            try {
                Files.writeString(file.toPath(), GSON.toJson(config));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
