/*
 * Starts the plug-in in a StandInServer with a space-separated permission list, feeds it goto
 * lines and slash commands as its one player, and checks what that player was told and where they
 * were moved. Each test gets a fresh plugins folder with no config.yml yet. A second server
 * started in the same test reads the file the first one saved.
 */
package de.ObleRa.spawn;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import server.StandInServer;

class SpawnCommandTest {
    /**
     * Kept in a static field because loggers are held only weakly, so the handler is added to the
     * same logger the plug-in looks up by its data folder name.
     */
    static final Logger LOG = Logger.getLogger("Simplespawn");
    static final String USAGE = "Dont exists or is not right written: \n";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir File plugins;

    /**
     * An empty list splits to one empty name, which grants nothing; a name given twice makes
     * Set.of in the server throw.
     */
    StandInServer start(String permissions) throws Exception {
        return new StandInServer(plugins, new PrintStream(out, true), permissions.split(" "));
    }

    String run(StandInServer server, String... lines) {
        out.reset();
        for (String line : lines) server.dispatch(line);
        return out.toString();
    }

    Path config() { return plugins.toPath().resolve("Simplespawn/config.yml"); }

    @Test
    void enablesAndDisablesWithTheServer() throws Exception {
        StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
        LOG.addHandler(handler);
        start("").stop();
        LOG.removeHandler(handler);
        // StreamHandler buffers its records, so nothing reaches out until this flush.
        handler.flush();
        assertTrue(Files.exists(config()));
        assertTrue(out.toString().matches("(?s).*Enabled!.*Disabled!.*"));
    }

    @Test
    void setspawnThenSpawnReturnsToTheSavedPlace() throws Exception {
        String said = run(start("system.spawn.set system.spawn.main"),
                "goto world_nether 10.5 70 -3 90 10", "/setspawn", "goto world 0 64 0 0 0", "/spawn");
        // The expected text starts inside the echo of the last goto (moved to world 0.0 64.0 ...),
        // then /spawn moves back without any further message.
        assertTrue(said.endsWith("64.0 0.0 0.0 0.0\nmoved to world_nether 10.5 70.0 -3.0 90.0 10.0\n"));
    }

    @Test
    void namedSpawnIsSavedAndUsed() throws Exception {
        String said = run(start("system.spawn.set system.spawn.usehome"), "goto world_the_end 1 2 3 4 5", "/setspawn home", "goto world 0 64 0 0 0", "/spawn home");
        assertTrue(said.endsWith("64.0 0.0 0.0 0.0\nmoved to world_the_end 1.0 2.0 3.0 4.0 5.0\nYou are now at the HOME Spawn!\n"));
    }

    @Test
    void delspawnRemovesTheNamedSpawn() throws Exception {
        // After the delete, both /spawn home and a second /delspawn home find nothing and answer
        // with the usage.
        String said = run(start("system.spawn.set system.spawn.delete system.spawn.usehome"), "/setspawn home", "/delspawn home", "/spawn home", "/delspawn home");
        assertEquals("HOME spawn saved!\nHOME spawn removed\n" + USAGE + "/spawn <name>\n" + USAGE + "/delspawn <name>\n", said);
        assertFalse(Files.readString(config()).contains("HOME"));
    }

    @Test
    void spawnrelPicksUpAHandEdit() throws Exception {
        StandInServer server = start("system.spawn.reload system.spawn.main");
        Files.writeString(config(), "spawn:\n  world: world_the_end\n  x: 7.5\n  y: 80\n  z: -1\n  yaw: 0\n  pitch: 0\n");
        assertEquals(USAGE + "/spawn <name>\n", run(server, "/spawn"));
        // The first /spawn still uses the config loaded at start; after /spawnrel, which prints an
        // empty line, the edited place is used, with the YAML integer 80 read as 80.0.
        assertEquals("\nmoved to world_the_end 7.5 80.0 -1.0 0.0 0.0\n", run(server, "/spawnrel", "/spawn"));
    }

    @Test
    void wrongArgumentsAndMissingSpawnsAnswerWithTheUsage() throws Exception {
        String said = run(start("system.spawn.set system.spawn.main system.spawn.usenope system.spawn.delete"),
                "/setspawn a b", "/spawn nope", "/spawn", "/delspawn nope", "/spawns");
        assertEquals(USAGE + "/setspawn <name>\n" + USAGE + "/spawn <name>\n" + USAGE + "/spawn <name>\n"
                + USAGE + "/delspawn <name>\nNot right written: \n/spawns help\n", said);
    }

    @Test
    void withoutPermissionNothingIsSavedUsedOrRemoved() throws Exception {
        run(start("system.spawn.set"), "/setspawn home");
        // Of the four commands only /spawn home answers without permission; the others print
        // nothing.
        assertEquals(USAGE + "/spawn <name>\n", run(start(""), "/setspawn", "/spawn home", "/delspawn home", "/spawnrel"));
        // Seven lines is one spawn section, its key plus world, x, y, z, yaw and pitch, so the
        // file is as the first server left it.
        assertEquals(7, Files.readAllLines(config()).size());
    }

    @Test
    void helpListsTheCommandsThePlayerMayUse() throws Exception {
        String may = run(start("system.spawn.set system.spawn.delete system.spawn.reload"), "/spawns help");
        String mayNot = run(start(""), "/spawns help");
        // The surrounding line breaks keep /setspawn from matching inside /setspawn <name>, and
        // the trailing spaces belong to each entry.
        for (String line : List.of("\n/setspawn \n", "\n/setspawn <name> \n", "\n/delspawn <name> \n", "\n/spawnrel\n")) {
            assertTrue(may.contains(line));
            assertFalse(mayNot.contains(line));
        }
    }
}
