package me.welvirel.pixeljump;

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
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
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
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}

	@Test
	void startEnablesThePlugin() throws IOException {
		String printed = run("join Alice", "stop");
		assertTrue(printed.startsWith("CONSOLE: §ePixelJump Aktiviert.\nCONSOLE: §aPixelJump Version: §e1.0\nCONSOLE: §aPixelJump Made by: §c[welvirel]\n"), printed);
		assertTrue(printed.contains("Alice: §7[§3PixelJump§7] §6§eAlice §3hat PixelJump betreten."), printed);
		assertTrue(printed.endsWith("Server stopped.\n"), printed);
		assertTrue(read("plugins/PixelJump/einstellungen/settings.yml").contains("minplayer: 2"));
	}
}
