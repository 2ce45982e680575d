// Stand-in for the Bukkit server, not the real one: the static entry to the running server.
package org.bukkit;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** Called by the server as it starts; a later server takes the place of an earlier one. */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
