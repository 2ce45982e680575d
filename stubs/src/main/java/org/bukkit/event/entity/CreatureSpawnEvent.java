// Stand-in for the Bukkit server, not the real one: a mob spawns.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {

	public CreatureSpawnEvent(Entity entity) {
		super(entity);
	}
}
