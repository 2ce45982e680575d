// Stand-in for the Bukkit server, not the real one: a joined player. An operator holds every
// permission, any other player the nodes granted to it. Messages, teleports and food levels are
// printed to the console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

	private final Set<String> permissions = new HashSet<String>();
	private boolean op;

	public Player(String name, Location location) {
		super(name, location);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + ChatColor.stripColor(message));
	}

	public void teleport(Location location) {
		setLocation(location);
		System.out.println(getName() + " teleported to " + getWorld().getName() + " " + location.getX() + ", " + location.getY() + ", " + location.getZ());
	}

	public void setFoodLevel(int level) {
		System.out.println(getName() + "'s food level set to " + level);
	}
}
