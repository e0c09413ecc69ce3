/*
 * Runs the plugin on the test Server: each test loads it into a fresh temporary plugins folder,
 * types console lines, lets ticks pass so its timer task acts, and then checks the files in its
 * AntiPlayerSpoiler data folder and which players are still online.
 */
package es.jaldador.antiplayerspoiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Server server;

    @Before
    public void enable() throws Exception {
        server = new Server();
        server.load(plugins.getRoot());
    }

    private void typeThenWait(String... lines) {
        for (String line : lines) {
            server.dispatch(server.getConsoleSender(), line);
        }
        // Each call advances the server 100 ticks, so a timer task gets many chances to match its
        // delay and period.
        for (int tick = 0; tick < 100; tick++) {
            server.tick();
        }
    }

    private String read(String name) throws IOException {
        return Files.readString(Path.of(plugins.getRoot().getPath(), "AntiPlayerSpoiler", name));
    }

    @Test
    public void addListsNamesFromConsoleAndOpsOnly() throws IOException {
        assertEquals("enabled: true\n", read("config.yml"));
        assertEquals("", read("users.txt"));
        // A bare add, a non-op player's add Carl and the op's add Alex are all tried; only Bob and
        // Alex reach users.txt, so add needs a name and a console or op sender.
        typeThenWait("add", "add Bob", "join Steve", "as Steve add Carl", "op Steve", "as Steve add Alex");
        assertEquals("Bob\nAlex\n", read("users.txt"));
    }

    @Test
    public void taskKicksListedPlayerOnlyWhenAlone() {
        typeThenWait("join Alex");
        assertNotNull(server.getPlayerExact("Alex"));
        typeThenWait("add Steve", "join Steve");
        assertNotNull(server.getPlayerExact("Steve"));
        server.getPlayerExact("Alex").kickPlayer("left");
        // No lines, only ticks: the task now finds listed Steve alone and kicks him.
        typeThenWait();
        assertNull(server.getPlayerExact("Steve"));
    }

    @Test
    public void disableStopsKicksUntilEnable() throws IOException {
        typeThenWait("add Steve", "join Steve", "disable");
        assertNotNull(server.getPlayerExact("Steve"));
        assertEquals("{enabled: false}\n", read("config.yml"));
        typeThenWait("enable");
        assertNull(server.getPlayerExact("Steve"));
    }
}
