// Stand-in for the Bukkit server, not the real one: an entity regains health.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityRegainHealthEvent extends EntityEvent {

	public EntityRegainHealthEvent(Entity entity) {
		super(entity);
	}
}
