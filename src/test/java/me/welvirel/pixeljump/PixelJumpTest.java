/*
 * Runs the plug-in end to end on the Server stub. Each test feeds console lines through run(),
 * which captures everything printed to System.out and returns the text printed since its last
 * call. The tests check that text and the YAML files the plug-in writes under plugins/PixelJump.
 * start() wipes the plugins folder and builds a new Server before each test, so saved positions,
 * player stats and the plug-in's static state never carry over between tests. Time passes only
 * through "tick" lines, and the 60-second lobby countdown runs out within 1201 ticks, so the tests
 * reach each phase by exact tick counts.
 */
package me.welvirel.pixeljump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in as the stand-in server loads it, through console lines. */
class PixelJumpTest {
	/**
	 * Kept so restore() can put the real standard output back after each test; without it the
	 * runner would keep writing into this test's buffer.
	 */
	private final PrintStream stdout = System.out;
	/**
	 * Collects all output, because CommandSender.sendMessage and the console's own results both
	 * print to System.out; run() empties it after each read.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Built anew for every test; its constructor loads and enables the plug-in.
	 */
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Files left by an earlier test would change results, and
		// arenaSetUpSavesPositionsForAdminsOnly asserts that config.yml is absent at first.
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				// Reverse order puts each path after its children, so files are deleted before
				// their folders; File.delete fails on a folder that still has entries.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// Redirected before the Server is built, so the enable messages printed by its constructor
		// land in out and come back from the first run().
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	/** Runs the lines on the console and returns what the server printed since the last call. */
	private String run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		// With no lines given this only drains the buffer, which is how assertEvents reads the
		// output of the lines it sent itself.
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}

	private static void assertContains(String printed, String... parts) {
		for (String part : parts) {
			assertTrue(printed.contains(part), part + " missing in:\n" + printed);
		}
	}

	/** Alice, an admin, sets the lobby at x 0 and the team starts at x 10 and 20; then Bob joins. */
	private void arena() {
		// The "*" permission passes every hasPermission check on the stub Player, and each set
		// command records where Alice stands at that moment, so every move must come before its
		// command.
		run("join Alice", "perm Alice *", "move Alice world 0 70 0", "Alice /pixeljump setlobby",
				"move Alice world 10 70 0", "Alice /pixeljump setpos1", "move Alice world 20 70 0", "Alice /pixeljump setpos2", "join Bob");
	}

	/** Fires each protected event for Alice and checks the outcome. */
	private void assertEvents(String outcome) {
		String expected = "";
		for (String event : new String[] { "food", "damage", "pickup", "drop", "break", "place", "click" }) {
			// Sent straight to the console so nothing is drained in between; the single run()
			// below then compares the whole output in this exact order, starting "food
			// cancelled\n" when the outcome is " cancelled".
			server.console("event Alice " + event);
			expected += event + outcome + "\n";
		}
		assertEquals(expected, run());
	}

	@Test
	void startEnablesThePlugin() throws IOException {
		String printed = run("join Alice", "tick 1", "stop");
		// startsWith works because out still holds the constructor's enable lines from start(),
		// not yet reset.
		assertTrue(printed.startsWith("CONSOLE: §ePixelJump Aktiviert.\nCONSOLE: §aPixelJump Version: §e1.0\nCONSOLE: §aPixelJump Made by: §c[welvirel]\n"), printed);
		assertContains(printed, "Alice: §7[§3PixelJump§7] §6§eAlice §3hat PixelJump betreten.", "Alice: §7[§3PixelJump§7] §6§7Das Spiel beginnt in: §e60 §7Sekunden\n");
		assertTrue(printed.endsWith("Server stopped.\n"), printed);
		assertContains(read("plugins/PixelJump/einstellungen/settings.yml"), "minplayer: 2", "maxplayers: 2", "lobbymotd: §aLobby", "Scoreboarddisplayname: §aFortschritt");
	}

	@Test
	void arenaSetUpSavesPositionsForAdminsOnly() throws IOException {
		// Without pixeljump.admin the command prints no confirmation and writes no config.yml.
		assertFalse(run("join Alice", "Alice /pixeljump setlobby").contains("gesetzt"));
		assertFalse(new File("plugins/PixelJump/config.yml").exists());
		assertContains(run("perm Alice pixeljump.admin", "move Alice world 10 70 5", "Alice /pixeljump setlobby", "Alice /pixeljump setpos1", "Alice /pixeljump setpos2"),
				"Die Lobby wurde erfolgreich gesetzt!", "Der 1 Spawn wurde erfolgreich gesetzt!", "Der 2 Spawn wurde erfolgreich gesetzt!");
		// The lobby keys have no suffix and the two starts use suffixes 3 and 4; all three were
		// taken at x 10, y 70, z 5.
		assertContains(read("plugins/PixelJump/config.yml"), "World: world", "PosX: 10.0", "PosZ: 5.0", "World3: world", "PosY3: 70.0", "World4: world", "PosPitch4: 0.0");
	}

	@Test
	void helpShowsVersionAndAuthor() {
		run("join Alice");
		assertContains(run("Alice /pixeljump help"), "Alice: §7Version: §c1.0", "Alice: §7Developer: §c[welvirel]", "/Pixeljump setpos2");
		// A bare /pixeljump and an unknown subcommand each print the same hint line and nothing
		// else.
		assertEquals("Alice: §cMache: /PixelJump help.\nAlice: §cMache: /PixelJump help.\n", run("Alice /pixeljump", "Alice /pixeljump set lobby"));
	}

	@Test
	void earlyStartNeedsPermissionAndTwoPlayers() {
		run("join Alice");
		// Without pixeljump.youtuber, both forms of the command print nothing at all.
		assertEquals("", run("Alice /start", "Alice /pixeljump start"));
		assertContains(run("perm Alice pixeljump.youtuber", "Alice /start"), "§cEs sind nicht Genügend Spieler online. §7[§e1§8/§e2§7]");
		// With two players online, an early start cuts the countdown to 10 seconds.
		assertContains(run("join Bob", "Alice /start", "tick 1"), "§3Du hast das Spiel gestartet.", "Das Spiel beginnt in: §e10 §7Sekunden");
		assertContains(run("Alice /pixeljump start"), "§cDu kannst das Spiel nicht mehr starten");
	}

	@Test
	void joinPreparesThePlayerAndFillsTheTeams() throws IOException {
		// Before any lobby is set the join also prints an error line; show proves that health and
		// food are full and that the inventory holds only the slime ball in slot 8.
		assertContains(run("join Alice", "show Alice"), "Alice: §7[§3PixelJump§7] §6§eDu bist in der Warteschlange §51§6/§52", "§cWarte bis §21 §cweiterer Spieler beitritt.",
				"Alice: §7[§3PixelJump§7] §6§cFehler!", "CONSOLE: §7[§3PixelJump§7] §6§eAlice §3hat PixelJump betreten.", "health 20.0, food 20, inventory [8=SLIME_BALL]");
		assertContains(read("plugins/PixelJump/playerstats/Alice.yml"), "Alice:\n  Gefallen: 0");
		// After 19 ticks Bob still stands where the Server stub puts joiners, at 0 64 0 in
		// survival mode.
		assertContains(run("perm Alice *", "move Alice world 0 70 0", "Alice /pixeljump setlobby", "join Bob", "tick 19", "show Bob"),
				"Bob: §7[§3PixelJump§7] §6§7Das Spiel startet in: §e6", "Bob at world 0.0 64.0 0.0 0.0 0.0, SURVIVAL");
		// One more tick, 20 in all, moves him to the lobby at 0 70 0 in adventure mode.
		assertContains(run("tick 1", "show Bob"), "Bob at world 0.0 70.0 0.0 0.0 0.0, ADVENTURE");
	}

	@Test
	void fullGameKicksAThirdPlayer() {
		arena();
		// assertEquals proves the kick line is the only output, so the login is refused before any
		// join message is sent.
		assertEquals("Carol kicked: §cDas Spiel laüft bereits.\n", run("join Carol"));
	}

	@Test
	void lobbyCountdownSendsTheTeamsToTheirStarts() {
		arena();
		// 1201 ticks carry the lobby countdown to its end; the list holds only the seconds that
		// get announced.
		String printed = run("tick 1201");
		for (String second : new String[] { "60", "50", "30", "15", "10", "5", "4", "3", "2" }) {
			assertContains(printed, "Alice: §7[§3PixelJump§7] §6§7Das Spiel beginnt in: §e" + second + " §7Sekunden\n");
		}
		assertContains(printed, "Bob: §7[§3PixelJump§7] §6§7Das Spiel beginnt in: §e1 §7Sekunde\n", "Bob: §7[§3PixelJump§7] §6§7Das Spiel startet nun.");
		// 21 more ticks show the next countdown at 3, both players at their starts and the
		// sidebar, while the server list still shows the ping's default motd.
		assertContains(run("tick 21", "show Alice", "show Bob", "ping"), "Alice: §7[§3PixelJump§7] §63§6..", "Alice at world 10.0 70.0 0.0", "Bob at world 20.0 70.0 0.0",
				"sidebar §aFortschritt {§eAlice§e: §70=5, §eBob§e: §70=4}", "motd A Minecraft Server");
	}

	@Test
	void lobbyCountdownWaitsForEnoughPlayers() {
		// With a single player the countdown ends in a waiting message instead of a start, and 20
		// ticks later it announces 60 seconds again.
		String printed = run("join Alice", "tick 1201");
		assertContains(printed, "Alice: §7[§3PixelJump§7] §6§cWarten auf weitere Spieler...");
		assertFalse(printed.contains("startet nun"), printed);
		assertContains(run("tick 20"), "Das Spiel beginnt in: §e60 §7Sekunden");
	}

	@Test
	void protectionCountdownStartsTheGame() {
		arena();
		// 1261 ticks are not enough for GO, but 22 more (1283 in all) reach it, and by then Alice
		// is back in survival mode and the server list reports the game.
		assertFalse(run("tick 1261").contains("GO!"));
		assertContains(run("tick 22", "show Alice", "ping"), "Alice: §7[§3PixelJump§7] §61§6..", "Bob: §7[§3PixelJump§7] §6§6GO!", "Alice at world 10.0 70.0 0.0 0.0 0.0, SURVIVAL",
				"Alice: §7[§3PixelJump§7] §6§aDas Spiel endet in §615 §aMinuten", "motd §cInGame, max players 2");
	}

	@Test
	void courseSendsFallersBackAndGoldWins() throws IOException {
		arena();
		// Each block lies at y 69, directly under a player moved to y 70.
		run("block world 10 69 5 WATER", "block world 20 69 5 LAVA", "block world 10 69 9 OBSIDIAN", "block world 15 69 30 GOLD_BLOCK");
		// Before the game starts, standing over water changes nothing.
		assertContains(run("move Alice world 10 70 5", "show Alice"), "Alice at world 10.0 70.0 5.0");
		// 1290 ticks passes the 1283 at which GO has come in protectionCountdownStartsTheGame.
		run("tick 1290");
		// Water and obsidian each send Alice back to her start and lava sends Bob back; the
		// sidebar and the playerstats files count those falls, 2 for Alice and 1 for Bob.
		assertContains(run("move Alice world 10 70 5", "move Bob world 20 70 5", "move Alice world 10 70 9", "show Alice", "show Bob"),
				"Alice at world 10.0 70.0 0.0", "Bob at world 20.0 70.0 0.0", "sidebar §aFortschritt {§eAlice§e: §72=5, §eBob§e: §71=4}");
		assertContains(read("plugins/PixelJump/playerstats/Alice.yml"), "Gefallen: 2");
		assertContains(read("plugins/PixelJump/playerstats/Bob.yml"), "Gefallen: 1");
		// Reaching the gold block ends the game: both players go to the lobby at 0 70 0, and the
		// restart countdown begins.
		assertContains(run("move Bob world 15 70 30", "show Alice", "show Bob", "tick 1"), "Alice: §7[§3PixelJump§7] §6§eBob §3hat das Spiel gewonnen.",
				"Alice at world 0.0 70.0 0.0", "Bob at world 0.0 70.0 0.0", "Bob: §7[§3PixelJump§7] §6§cDer Server Restartet in: §710 §eSekunden.");
	}

	@Test
	void gameTimeEndsInADraw() {
		arena();
		// 19283 is the 1283 ticks to GO plus 18000, which is 15 minutes at 20 ticks a second.
		String printed = run("tick 19283", "show Alice", "ping", "tick 1");
		for (String minutes : new String[] { "15", "10", "5", "1" }) {
			assertContains(printed, "Alice: §7[§3PixelJump§7] §6§aDas Spiel endet in §6" + minutes + " §aMinuten");
		}
		// After the draw, max players reads 20, the value each ping starts with, instead of the
		// plug-in's 2.
		assertContains(printed, "Bob: §7[§3PixelJump§7] §6§aDas Spiel endet Unentschieden.", "Alice at world 0.0 70.0 0.0 0.0 0.0, ADVENTURE", "motd §cRestart, max players 20",
				"Alice: §7[§3PixelJump§7] §6§cDer Server Restartet in: §710");
	}

	@Test
	void gameTimeEndsWhenTheOpponentLeaves() {
		arena();
		// Bob leaves during play, 1290 ticks in, and the remaining player gets the message and a
		// restart countdown within 21 ticks.
		assertContains(run("tick 1290", "quit Bob", "tick 21"), "Alice: §7[§3PixelJump§7] §6§cDein Gegner hat das Spiel verlassen.", "Alice: §7[§3PixelJump§7] §6§cDer Server Restartet in: §710");
	}

	@Test
	void leavingRestartsTheServer() {
		// The quit event fires while Alice is still in the online list, so she receives the leave
		// message herself.
		String printed = run("join Alice", "quit Alice", "join Carol", "join Dave", "tick 1201");
		assertContains(printed, "Alice: §7[§3PixelJump§7] §6§cDein Gegner hat das Spiel verlassen.", "CONSOLE: §7[§3PixelJump§7] §6§cDer Server Restartet. Da alle oder ein Spieler verlassen hat.",
				"CONSOLE: §7[§3PixelJump§7] §6Alice §3hat das Spiel verlassen.", "Carol: §7[§3PixelJump§7] §6§eDu bist in der Warteschlange", "Dave: §7[§3PixelJump§7] §6§7Das Spiel startet in", "Server stopped.");
		// The server stops within these 1201 ticks without any lobby countdown announcement.
		assertFalse(printed.contains("Das Spiel beginnt"), printed);
	}

	@Test
	void restartCountdownStopsTheServer() {
		arena();
		// Bob lands on the gold block right after the game has started and wins at once.
		run("block world 15 69 30 GOLD_BLOCK", "tick 1290", "move Bob world 15 70 30");
		String printed = run("tick 220");
		for (String second : new String[] { "10", "5", "4", "3", "2" }) {
			assertContains(printed, "Alice: §7[§3PixelJump§7] §6§cDer Server Restartet in: §7" + second + " §eSekunden.");
		}
		// The countdown never announces second 9.
		assertFalse(printed.contains("§79 "), printed);
		// The stub's tick loop ends as soon as the server stops, so the stop line is the last
		// output even though 220 ticks were asked for.
		assertTrue(printed.endsWith("Bob: §7[§3PixelJump§7] §6§cDer Server Restartet in: §71 §eSekunde.\nAlice: §7[§3PixelJump§7] §6§cDer Server Restartet §eJetzt.\n"
				+ "Bob: §7[§3PixelJump§7] §6§cDer Server Restartet §eJetzt.\nServer stopped.\n"), printed);
	}

	@Test
	void protectionHoldsUntilTheRestart() {
		arena();
		// Events stay cancelled in the lobby, after the lobby countdown and once play has begun at
		// 1283 ticks; they are let through only after the further 18000 ticks of game time.
		assertEvents(" cancelled");
		run("tick 1202");
		assertEvents(" cancelled");
		run("tick 81");
		assertEvents(" cancelled");
		run("tick 18000");
		assertEvents(" not cancelled");
	}

	@Test
	void serverListShowsTheStatus() {
		// A fresh server, before anyone joins, reports the lobby and a limit of 2.
		assertTrue(run("ping").endsWith("\nmotd §aLobby, max players 2\n"));
	}
}
