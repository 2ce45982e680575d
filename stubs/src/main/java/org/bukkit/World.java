// Stand-in for the Bukkit server, not the real one: a loaded world, with its spawn at 0, 64, 0.
package org.bukkit;

public class World {

	private final String name;
	private final Location spawn;

	public World(String name) {
		this.name = name;
		this.spawn = new Location(this, 0, 64, 0, 0, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}
}
