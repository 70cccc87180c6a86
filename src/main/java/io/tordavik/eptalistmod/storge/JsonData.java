/*
 * Keeps user names in memory in insertion order, starting from the JSON string array at the path
 * under the data key "file". It rewrites that whole file after each successful change. A missing
 * file gives an empty list, and the file is only created by the first change.
 */
package io.tordavik.eptalistmod.storge;

import com.google.gson.Gson;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

public final class JsonData implements Data<String> {
    private final Path file;
    private final List<String> users = new ObjectArrayList<>();

    public JsonData(Map<String, Object> data) throws IOException {
        file = Path.of((String) data.get("file"));
        if (Files.exists(file)) {
            users.addAll(List.of(new Gson().fromJson(Files.readString(file), String[].class)));
        }
    }

    public boolean addUser(String user) {
        // A duplicate returns false and writes nothing; otherwise the name is appended and saved,
        // and save either returns true or throws.
        return !users.contains(user) && users.add(user) && save();
    }

    public boolean removeUser(String user) {
        return users.remove(user) && save();
    }

    public boolean is(String user) {
        return users.contains(user);
    }

    public List<String> toList() {
        return users;
    }

    private boolean save() {
        try {
            Files.writeString(file, new Gson().toJson(users));
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
