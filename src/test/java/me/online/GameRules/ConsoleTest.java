package me.online.GameRules;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * Starts the stand-in server in a temporary folder with the worlds world and world_nether, loads
 * the plug-in from its plugin.yml in target/classes, and reads what console lines print. steve is
 * an operator, alex and bob hold no permission, all three stand in world, and nina in world_nether.
 */
abstract class ConsoleTest {

	static final String RULES = "pvp, block-breaking, block-placing, crafting, smelting, damage, tnt, mob-spawning, pve, bonemeal, mob-damage, fall-damage, arrow-fire, flint-and-steel, food-loss, health-regen, void-to-spawn, chat, enchanting, brewing, leaf-decay, tree-growth";
	static final String USAGE = "/gamerules [help | list | setspawn | <gamerule> [world] | set <gamerule> <true/false> [world/all]]";

	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		restart();
	}

	@AfterEach
	void restoreOut() {
		System.setOut(stdout);
	}

	/** A new server in the same folder, with the same players. */
	void restart() throws Exception {
		server = StandInServer.start(folder, new File("target/classes"), "world", "world_nether");
		run("join steve", "op steve", "join alex", "join bob", "join nina world_nether");
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/** A file of the plug-in's data folder, read as YAML. */
	Map<String, Map<String, Object>> yaml(String name) throws IOException {
		try (InputStream in = Files.newInputStream(new File(folder, "plugins/GameRules/" + name).toPath())) {
			return new Yaml().load(in);
		}
	}
}
