// Stand-in for the Bukkit server, not the real one: the block and item types that GameRules and the console name.
package org.bukkit;

public enum Material {
	STONE, GRASS, LEAVES, WORKBENCH, FURNACE, TNT, INK_SACK, ENCHANTMENT_TABLE, BREWING_STAND, FLINT_AND_STEEL
}
