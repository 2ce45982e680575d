/*
 * Drives /gamerules through console lines as the operator steve, as alex with no permission, or as
 * the console itself. Each test checks the exact printed replies and what lands in gamerules.yml
 * or config.yml. Every test starts with every rule un-edited in world and world_nether.
 */
package me.online.GameRules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class CommandTest extends ConsoleTest {

	static final String NO_PERMISSION = "[alex] No Permission!\n";
	static final String NO_RULE = "That gamerule doesn't exist! For a list of them do: /gamerules list\n";

	@Test
	void helpShowsItsBlockThenTheUsage() {
		for (String line : List.of("gamerules", "gamerules help")) {
			final String[] lines = run(line).split("\n");
			assertEquals("----------[Game Rules Help]----------", lines[0]);
			// The block closes with a repeat of its header, so the second to last line equals the
			// first, and the last line is the usage.
			assertEquals(lines[0], lines[lines.length - 2]);
			assertEquals(USAGE, lines[lines.length - 1]);
		}
		// Without permission alex gets only the refusal and no help block.
		assertEquals(NO_PERMISSION, run("as alex gamerules help"));
	}

	@Test
	void listNamesEveryRule() {
		// The names come comma-joined in the same order as RULES.
		assertEquals("[Game Rules] Available GameRules: " + RULES + "\n", run("gamerules list"));
		assertEquals(NO_PERMISSION, run("as alex gamerules list"));
	}

	@Test
	void seeShowsTheRuleOfTheSendersWorld() {
		// A rule never set shows as Un-Edited, and a second line says what true and false mean.
		assertEquals("""
				[steve] [Game Rules] PVP Value: Un-Edited (No Impact)
				[steve] True = PVP enabled in World | False = PVP disabled in World
				""", run("as steve gamerules pvp"));
		// steve stands in world, so setting world from the console changes what he sees without
		// naming a world.
		run("gamerules set pvp false world");
		assertTrue(run("as steve gamerules pvp").startsWith("[steve] [Game Rules] PVP Value: false\n"));
		assertEquals("[Game Rules] You must be a player!\n", run("gamerules pvp"));
		assertEquals(NO_PERMISSION, run("as alex gamerules pvp"));
	}

	@Test
	void seeShowsTheRuleOfANamedWorld() {
		run("gamerules set tnt false world_nether");
		// Only the first line of each reply is compared.
		assertTrue(run("as steve gamerules tnt world_nether").startsWith("[steve] [Game Rules] TNT Value: false\n"));
		assertTrue(run("as steve gamerules tnt world").startsWith("[steve] [Game Rules] TNT for the world world Value: Un-Edited (No Impact)\n"));
		// An unknown world lists the loaded worlds in the order the server loaded them.
		assertEquals("[steve] [Game Rules] nowhere is not a world!\n[steve] [Game Rules] Available worlds: world, world_nether\n", run("as steve gamerules tnt nowhere"));
		assertEquals("[steve] [Game Rules] " + NO_RULE, run("as steve gamerules nosuch world"));
		assertEquals("[Game Rules] You must be a player!\n", run("gamerules tnt world"));
		assertEquals(NO_PERMISSION, run("as alex gamerules tnt world"));
	}

	@Test
	void setChangesTheSendersWorld() throws Exception {
		// With no world, set acts on the sender's world: the file holds a YAML boolean false
		// there, while world_nether keeps the string Nothing.
		assertEquals("[steve] [Game Rules] Value for pvp changed to: false for the world world\n", run("as steve gamerules set pvp false"));
		assertEquals(false, yaml("gamerules.yml").get("world").get("pvp"));
		assertEquals("Nothing", yaml("gamerules.yml").get("world_nether").get("pvp"));
		assertEquals("[steve] [Game Rules] The value must be true/false, what you entered: maybe\n", run("as steve gamerules set pvp maybe"));
		// The console must name a world, and this refusal is worded apart from the one for reading
		// a rule.
		assertEquals("[Game Rules] You must be a player to use this command!\n", run("gamerules set pvp false"));
		assertEquals(NO_PERMISSION, run("as alex gamerules set pvp false"));
	}

	@Test
	void setChangesANamedWorldAndSurvivesARestart() throws Exception {
		assertTrue(run("gamerules set tnt false world_nether").startsWith("[Game Rules] Value for tnt changed to: false for the world world_nether\n"));
		assertEquals(false, yaml("gamerules.yml").get("world_nether").get("tnt"));
		assertEquals("Nothing", yaml("gamerules.yml").get("world").get("tnt"));
		assertEquals("[Game Rules] nowhere is not a world!\n[Game Rules] Available worlds: world, world_nether\n", run("gamerules set tnt false nowhere"));
		assertEquals("[Game Rules] " + NO_RULE, run("gamerules set nosuch false world"));
		// restart starts a new server on the same folder, so the value below can only come back
		// from gamerules.yml.
		restart();
		assertTrue(run("as steve gamerules tnt world_nether").startsWith("[steve] [Game Rules] TNT Value: false\n"));
	}

	@Test
	void setAllChangesEveryLoadedWorld() throws Exception {
		assertTrue(run("gamerules set chat true all").startsWith("[Game Rules] Value for chat changed to: true for all worlds\n"));
		for (Map<String, Object> world : yaml("gamerules.yml").values()) {
			assertEquals(true, world.get("chat"));
		}
	}

	@Test
	void setspawnStoresThePlayersPlaceInConfig() throws Exception {
		run("move steve 10 70 -3");
		assertEquals("[steve] [Game Rules] Spawn point set for void-to-spawn!\n", run("as steve gamerules setspawn"));
		// Coordinates are stored as doubles and yaw and pitch as 0.0, and Map.of equality ignores
		// key order.
		assertEquals(Map.of("world", "world", "x", 10.0, "y", 70.0, "z", -3.0, "pitch", 0.0, "yaw", 0.0), yaml("config.yml").get("voidToSpawnLocation"));
		assertEquals("You must be a player to set the spawn!\n", run("gamerules setspawn"));
		assertEquals(NO_PERMISSION, run("as alex gamerules setspawn"));
	}

	@Test
	void wrongArgumentsPointToHelp() {
		final String illegal = "[Game Rules] Illegal arguments for help do: /gamerules help\n";
		// The server prints the plugin.yml usage only when onCommand returns false, so one unknown
		// word and five words return false, while three words return true.
		assertEquals(illegal + USAGE + "\n", run("gamerules foo"));
		assertEquals(illegal, run("gamerules a b c"));
		assertEquals(illegal + USAGE + "\n", run("gamerules a b c d e"));
		// alex is refused before his arguments are checked, and the usage that follows shows
		// onCommand still returned false.
		assertEquals(NO_PERMISSION + "[alex] " + USAGE + "\n", run("as alex gamerules foo"));
	}

	@Test
	void aWorldLoadedLaterGetsItsSectionWhenUsed() throws Exception {
		// Server.getWorlds returns its live list, so adding to it loads two more worlds after
		// enabling.
		Bukkit.getWorlds().add(new World("world_the_end"));
		Bukkit.getWorlds().add(new World("skylands"));
		assertTrue(run("as steve gamerules tnt world_the_end").startsWith("[steve] [Game Rules] TNT for the world world_the_end Value: Un-Edited (No Impact)\n"));
		run("gamerules set tnt false skylands");
		// Reading a rule in world_the_end and setting one in skylands each make a full section, in
		// RULES order.
		final Map<String, Map<String, Object>> rules = yaml("gamerules.yml");
		for (String world : List.of("world_the_end", "skylands")) {
			assertEquals(Arrays.asList(RULES.split(", ")), List.copyOf(rules.get(world).keySet()));
		}
		assertTrue(rules.get("world_the_end").values().stream().allMatch("Nothing"::equals));
		// remove returns the one value that was set, so the rest can be checked as Nothing.
		assertEquals(false, rules.get("skylands").remove("tnt"));
		assertTrue(rules.get("skylands").values().stream().allMatch("Nothing"::equals));
	}
}
