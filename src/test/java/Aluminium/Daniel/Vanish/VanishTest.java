/*
 * Drives the plugin's Main through the Bukkit stubs: a config.yml holding only a Join line is
 * written before Main is enabled, and it is deleted after all tests. Each test joins stub players,
 * sends "vanish" subcommands through dispatchCommand and checks the text each player logged. The
 * stub's player list only shrinks on quit, so players from earlier tests stay online, and the
 * assertions check only the ends of logs or substrings of them.
 */
package Aluminium.Daniel.Vanish;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class VanishTest {
	static Path config = Paths.get("plugins/Vanish/config.yml");
	static Main main = new Main();

	@BeforeClass
	public static void start() throws Exception {
		Files.createDirectories(config.getParent());
		// Only Join is set, so enable() can check that Main keeps this value and writes the other
		// keys after it.
		Files.write(config, "Join: '&3% is back'".getBytes());
		main.onEnable();
	}

	@AfterClass
	public static void stop() {
		config.toFile().delete();
	}

	static Player join(String name, String... permissions) {
		return Bukkit.join(new Player(name, permissions));
	}

	static String run(Player p, String... args) {
		// Clearing log first makes the result hold only the output of these commands, not of
		// earlier joins.
		p.log = "";
		for(String arg : args) Bukkit.dispatchCommand(p, "vanish " + arg);
		return p.log;
	}

	@Test
	public void enable() throws Exception {
		assertEquals("Join: '&3% is back'\nVanish:\n  StaffAlert:\n    Unvanish: '&4&o[VANISH]&r % has disabled vanish'\n    Vanish: '&4&o[VANISH]&r % has enabled vanish'\nLeave: '&3% has left the game'\n", new String(Files.readAllBytes(config)));
	}

	@Test
	public void on() {
		Player op = join("On", "op"), staff = join("S", "Vanish.Alert"), plain = join("P");
		assertTrue(run(op, "on").endsWith("On has enabled vanish\nhears CHEST_CLOSE\n"));
		assertTrue(staff.log.endsWith("On has enabled vanish\n"));
		assertTrue(plain.log.endsWith("can't see On\n\u00a73On has left the game\n"));
	}

	@Test
	public void off() {
		Player op = join("Off", "op"), plain = join("P");
		// The second off is expected to fail, since Off is no longer vanished by then.
		assertTrue(run(op, "on", "off", "off").endsWith("disabled vanish\nhears CHEST_OPEN\n\u00a7cERROR: You are not vanished\n"));
		assertTrue(plain.log.endsWith("can see Off\n\u00a73Off is back\n"));
	}

	@Test
	public void reload() throws Exception {
		Player op = join("Re", "op");
		byte[] kept = Files.readAllBytes(config);
		Files.write(config, "{Join: j, Leave: '% went', Vanish: {StaffAlert: {Vanish: v, Unvanish: u}}}".getBytes());
		// The reloaded Leave text '% went' turns into "Re went" once Re vanishes.
		assertTrue(run(op, "reload", "on").contains("Re went"));
		Files.write(config, "Join: j".getBytes());
		// A config without the Vanish keys is expected to make off end with a message about the
		// config.
		assertTrue(run(op, "reload", "off").endsWith("config\n"));
		// Restoring the old bytes and reloading puts the later tests back on the first config.
		Files.write(config, kept);
		main.reloadConfig();
	}

	@Test
	public void list() {
		// Clears vanish state left by earlier tests, so only Listed should be listed.
		Main.vanished.clear();
		Player lister = join("L", "Vanish.List"), listed = join("Listed", "op");
		run(listed, "on");
		assertTrue(run(lister, "list").contains("\u00a7cListed"));
		Bukkit.quit(listed);
		assertTrue(run(lister, "list").contains("Nobody is vanished"));
	}

	@Test
	public void joining() {
		run(join("Gone", "op"), "on");
		Player holder = join("H", "Vanish.List"), plain = join("P");
		assertTrue(plain.log.contains("can't see Gone") && holder.log.contains("\u00a7cGone"));
		assertFalse(plain.log.contains("Vanished"));
	}

	@Test
	public void errors() {
		// split gives one more piece than matches: 5 pieces means each of the four commands
		// answered with "have OP".
		assertEquals(5, run(join("P"), "on", "off", "reload", "list").split("have OP").length);
		// 4 pieces means 3 errors: the empty subcommand, the unknown "up" and the second on.
		assertEquals(4, run(join("Err", "op"), "", "up", "on", "on").split("ERROR").length);
		// A lambda sender is not a Player; any message it gets fails the test.
		Bukkit.dispatchCommand(message -> fail(message), "vanish on");
	}
}
