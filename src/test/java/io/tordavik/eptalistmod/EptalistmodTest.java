package io.tordavik.eptalistmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;

import org.junit.Before;
import org.junit.Test;

public class EptalistmodTest {
    private static final String KICKED = "Alice was kicked: You are not whitelisted on this server!";

    private final List<String> out = new ArrayList<>();
    private Main server;

    @Before
    public void startInAnEmptyFolder() throws Exception {
        // Both files are deleted so each test begins from defaults; a leftover whitelist or config
        // would change the expected replies.
        new File("config/eptalist/config.json").delete();
        new File("config/eptalist/whitelist.json").delete();
        restart();
    }

    private void restart() throws Exception {
        // Static fields outlive a server instance, so they are cleared before the next one is
        // built.
        Eptalistmod.mode = null;
        Eptalistmod.list = null;
        server = new Main(out::add);
    }

    private String say(String line) {
        server.handle(line);
        // Only the last output line is returned, so a command that prints nothing yields the
        // previous line.
        return out.get(out.size() - 1);
    }

    private String editConfigAndReload(Consumer<Config> change) {
        // Edits the config on disk, not the mod's in-memory copy, then asks the running server to
        // reload it; load writes defaults first if the file is absent.
        Config.ConfigContainer file = new Config.ConfigContainer(new File("config/eptalist/config.json"));
        file.load();
        change.accept(file.get());
        file.save();
        return say("eptalist reload");
    }

    @Test
    public void whitelistRefusesUnlistedPlayersWhileOn() {
        assertEquals("Alice joined the game", say("login Alice"));
        assertEquals("Whitelist \u00a7aon.\u00a7r", say("eptalist on"));
        // The first login passed because the list starts off; once it is on, the same unlisted
        // name is kicked with the default mode's message.
        assertEquals(KICKED, say("login Alice"));
        say("eptalist add Alice");
        assertEquals("Alice joined the game", say("login Alice"));
        assertEquals("Whitelist \u00a7coff.\u00a7r", say("eptalist off"));
        assertEquals("Bob joined the game", say("login Bob"));
    }

    @Test
    public void listChangesAnswerWhetherTheyHappenedAndSurviveARestart() throws Exception {
        assertEquals("Add: \u00a7aAlice\u00a7r .", say("eptalist add Alice"));
        // Green marks a change that happened and red one that did not, so adding the same name a
        // second time comes back red.
        assertEquals("Add: \u00a7cAlice\u00a7r .", say("eptalist add Alice"));
        say("eptalist add Bob");
        assertEquals("Removed: \u00a7aBob\u00a7r .", say("eptalist remove Bob"));
        assertEquals("Removed: \u00a7cBob\u00a7r .", say("eptalist remove Bob"));
        restart();
        // After the restart only Alice remains, read back from the whitelist file.
        assertEquals("[Alice]", say("eptalist list"));
    }

    @Test
    public void reloadAndModeFollowTheConfigFile() throws Exception {
        // Turns the list on and adds a second mode with its own list file and kick message.
        assertEquals("Reload Success.", editConfigAndReload(config -> {
            config.enable = true;
            Config.Mode event = new Config.Mode();
            event.id = new ResourceLocation("eptalistmod:event");
            event.data = Map.of("file", "config/eptalist/event.json");
            event.kick_msg = "Event only.";
            config.modes.add(event);
        }));
        say("eptalist add Alice");
        assertEquals("Mode set to: eptalistmod:event", say("eptalist mode eptalistmod:event"));
        // A mode ID that no configured mode has is refused.
        assertEquals("Invalid mode ID!", say("eptalist mode eptalistmod:none"));
        restart();
        // The expected kick shows that the event mode is still selected after the restart and that
        // Alice, added before the switch, is not on its list.
        assertEquals("Alice was kicked: Event only.", say("login Alice"));
        // An unknown storage kind, or a current ID that names no mode, makes reload fail, and the
        // next login shows the earlier settings still in force.
        assertEquals("Reload Fail.", editConfigAndReload(config -> config.modes.get(1).storage = "sql"));
        assertEquals("Reload Fail.", editConfigAndReload(config -> config.curent = new ResourceLocation("eptalistmod:none")));
        assertEquals("Alice was kicked: Event only.", say("login Alice"));
        // The file on disk still holds both bad edits, so building a new server now throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, this::restart);
        Files.writeString(Path.of("config/eptalist/config.json"), "{");
        // Unparsable JSON also gives the reload failure reply rather than an "Error:" line from
        // the server's catch.
        assertEquals("Reload Fail.", say("eptalist reload"));
    }

    @Test
    public void operatorsSkipTheListOnlyWithSkipToOp() {
        // The chained assignment sets both enable and skip_to_op to true.
        editConfigAndReload(config -> config.enable = config.skip_to_op = true);
        say("op Alice");
        assertEquals("Alice joined the game", say("login Alice"));
        editConfigAndReload(config -> config.skip_to_op = false);
        assertEquals(KICKED, say("login Alice"));
    }

    @Test
    public void onlyPermissionLevelTwoRunsTheCommand() {
        // At level 1 the requirement fails, so the stub dispatcher finds no matching child and
        // throws; at level 2 the command runs and is expected to return 1.
        assertThrows(IllegalArgumentException.class, () -> server.dispatcher.execute("eptalist on", new CommandSourceStack(1, reply -> { })));
        assertEquals(1, server.dispatcher.execute("eptalist on", new CommandSourceStack(2, reply -> { })));
    }
}
