/*
 * Turns one rule off for world from the console, then fires events through console lines and
 * checks whether each ends cancelled or allowed. The same action in world_nether, where nina
 * stands and nothing was set, stays allowed. In the cases tested, the operator steve and a player
 * granted gamerules.bypass are let through.
 */
package me.online.GameRules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.junit.jupiter.api.Test;

/** Each rule set to false in world; the same actions in world_nether (nina's world) stay allowed. */
class RuleTest extends ConsoleTest {

	private void off(String rule) {
		run("gamerules set " + rule + " false world");
	}

	/**
	 * Each line runs alone so its output can be checked alone: it must end with the outcome and
	 * hold no Could not pass text, and a failure shows the line with what it printed.
	 */
	private void expect(String outcome, String... lines) {
		for (String line : lines) {
			final String printed = run(line);
			assertTrue(printed.endsWith("Event " + outcome + "\n") && !printed.contains("Could not pass"), line + " printed " + printed);
		}
	}

	private void cancelled(String... lines) {
		expect("cancelled", lines);
	}

	private void allowed(String... lines) {
		expect("allowed", lines);
	}

	@Test
	void pvpIsDecidedByTheAttackerAndPveGuardsMobs() {
		off("pvp");
		// The attacker's world decides: alex in world is stopped even against steve, while nina
		// attacking from world_nether is allowed, and so is alex hitting a mob.
		cancelled("hit alex bob", "hit alex steve");
		allowed("hit steve bob", "hit nina alex", "hit alex zombie");
		// bob holds no permission until he is granted gamerules.bypass here.
		run("perm bob gamerules.bypass");
		allowed("hit bob alex");
		off("pve");
		cancelled("hit alex zombie");
		// pve stops only players hitting mobs, and a mob hitting alex falls under mob-damage,
		// which is still unset.
		allowed("hit nina zombie", "hit zombie alex");
	}

	@Test
	void blockRules() {
		off("tnt");
		// tnt stops only TNT placement, and other blocks stay placeable until block-placing is
		// off.
		cancelled("place alex TNT");
		allowed("place alex STONE", "place nina TNT");
		off("block-breaking");
		cancelled("break alex");
		allowed("break steve", "break nina");
		off("block-placing");
		cancelled("place alex STONE");
		allowed("place nina STONE");
	}

	@Test
	void containerRulesActOnARightClickOnTheirBlock() {
		for (String[] rule : new String[][] { { "crafting", "WORKBENCH" }, { "smelting", "FURNACE" }, { "enchanting", "ENCHANTMENT_TABLE" }, { "brewing", "BREWING_STAND" } }) {
			off(rule[0]);
			cancelled("click alex RIGHT_CLICK_BLOCK " + rule[1]);
			allowed("click alex LEFT_CLICK_BLOCK " + rule[1], "click alex RIGHT_CLICK_AIR -", "click nina RIGHT_CLICK_BLOCK " + rule[1]);
		}
	}

	@Test
	void bonemealAndFlintAndSteelActOnTheItemInHand() {
		off("bonemeal");
		// The item in hand is a material with a data value: 15 is stopped with or without a
		// further field, while 4 and an empty hand are allowed.
		cancelled("click alex RIGHT_CLICK_BLOCK GRASS INK_SACK:15", "click alex RIGHT_CLICK_BLOCK GRASS INK_SACK:15:3");
		allowed("click alex RIGHT_CLICK_BLOCK GRASS INK_SACK:4", "click alex RIGHT_CLICK_BLOCK GRASS", "click nina RIGHT_CLICK_BLOCK GRASS INK_SACK:15");
		off("flint-and-steel");
		cancelled("click alex RIGHT_CLICK_BLOCK STONE FLINT_AND_STEEL");
		allowed("click alex RIGHT_CLICK_BLOCK STONE", "click nina RIGHT_CLICK_BLOCK STONE FLINT_AND_STEEL");
	}

	@Test
	void damageRulesAndSettingARuleBackToTrue() {
		off("damage");
		cancelled("damage alex LAVA", "hit zombie alex");
		allowed("damage nina LAVA");
		run("gamerules set damage true world");
		allowed("damage alex LAVA");
		off("fall-damage");
		cancelled("damage alex FALL");
		allowed("damage alex LAVA", "damage nina FALL");
		off("mob-damage");
		cancelled("hit zombie alex");
		// mob-damage stops only mobs: bob's hit stays allowed under pvp, and steve and nina are
		// not stopped.
		allowed("hit bob alex", "hit zombie steve", "hit zombie nina");
	}

	@Test
	void playerActionRules() {
		off("arrow-fire");
		cancelled("shoot alex");
		allowed("shoot nina");
		off("health-regen");
		cancelled("regen alex 2");
		allowed("regen nina 2");
		off("chat");
		cancelled("chat alex hello");
		allowed("chat nina hello");
	}

	@Test
	void worldRulesWithoutAPlayer() {
		off("mob-spawning");
		cancelled("spawn world zombie");
		allowed("spawn world_nether zombie");
		off("leaf-decay");
		cancelled("decay world");
		allowed("decay world_nether");
		off("tree-growth");
		cancelled("grow world TREE");
		allowed("grow world BROWN_MUSHROOM", "grow world RED_MUSHROOM", "grow world_nether TREE");
	}

	@Test
	void foodLossRefillsTheBarUnlessAnEarlierListenerCancelled() {
		off("food-loss");
		// With food-loss off, the bar is set back to 20 before the event is cancelled.
		assertEquals("alex's food level set to 20\nFoodLevelChangeEvent cancelled\n", run("food alex 5"));
		assertEquals("FoodLevelChangeEvent allowed\n", run("food nina 5"));
		// A LOWEST listener cancels first, so the refill line no longer prints and the plug-in
		// leaves the cancelled event alone.
		Bukkit.getServer().getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.LOWEST)
			public void cancel(FoodLevelChangeEvent e) {
				e.setCancelled(true);
			}
		}, null);
		assertEquals("FoodLevelChangeEvent cancelled\n", run("food alex 5"));
	}

	@Test
	void voidToSpawnActsOnTrue() {
		off("void-to-spawn");
		assertEquals("PlayerMoveEvent allowed\n", run("move alex 0 -5 0"));
		run("gamerules set void-to-spawn true world");
		// With no stored spawn the player goes to the world's spawn, which every World here has at
		// 0, 64, 0.
		assertEquals("alex teleported to world 0.0, 64.0, 0.0\nPlayerMoveEvent allowed\n", run("move alex 0 -5 0"));
		run("move steve 10 70 10", "as steve gamerules setspawn");
		// After setspawn the stored point is used, and y 0 also sends a player back while y 10
		// does not.
		assertEquals("alex teleported to world 10.0, 70.0, 10.0\nPlayerMoveEvent allowed\n", run("move alex 0 0 0"));
		assertEquals("PlayerMoveEvent allowed\n", run("move alex 0 10 0"));
		// nina's world_nether rule is unset, so she is not moved.
		assertEquals("PlayerMoveEvent allowed\n", run("move nina 0 -5 0"));
	}
}
