// Stand-in for the Bukkit server, not the real one: a tree or huge mushroom grows in a world.
package org.bukkit.event.world;

import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.event.Event;

public class StructureGrowEvent extends Event {

	private final World world;
	private final TreeType species;

	public StructureGrowEvent(World world, TreeType species) {
		this.world = world;
		this.species = species;
	}

	public World getWorld() {
		return world;
	}

	public TreeType getSpecies() {
		return species;
	}
}
