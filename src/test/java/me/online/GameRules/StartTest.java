/*
 * Checks what enabling writes to the data folder, and that a hand edit to gamerules.yml survives a
 * restart.
 */
package me.online.GameRules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StartTest extends ConsoleTest {

	@Test
	void enablingWritesEveryRuleOfEveryWorldAndKeepsEditedValues() throws Exception {
		// There is one section per loaded world in load order, each listing every rule in RULES
		// order with the string Nothing.
		final Map<String, Map<String, Object>> rules = yaml("gamerules.yml");
		assertEquals(List.of("world", "world_nether"), List.copyOf(rules.keySet()));
		for (Map<String, Object> world : rules.values()) {
			assertEquals(Arrays.asList(RULES.split(", ")), List.copyOf(world.keySet()));
			assertTrue(world.values().stream().allMatch("Nothing"::equals));
		}
		assertTrue(new File(folder, "plugins/GameRules/config.yml").isFile());

		final Path file = folder.toPath().resolve("plugins/GameRules/gamerules.yml");
		// replaceFirst changes only world's pvp, since world's section comes first in the file.
		Files.writeString(file, Files.readString(file).replaceFirst("pvp: Nothing", "pvp: false"));
		restart();
		assertEquals(false, yaml("gamerules.yml").get("world").get("pvp"));
		assertEquals("Nothing", yaml("gamerules.yml").get("world_nether").get("pvp"));
	}
}
