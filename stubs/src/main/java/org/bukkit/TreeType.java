// Stand-in for the Bukkit server, not the real one: what a StructureGrowEvent grows.
package org.bukkit;

public enum TreeType {
	TREE, BROWN_MUSHROOM, RED_MUSHROOM
}
