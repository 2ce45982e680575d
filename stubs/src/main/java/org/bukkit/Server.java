// Stand-in for the Bukkit server, not the real one: its worlds, plug-ins, event dispatch and
// command routing.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File folder;
	private final List<World> worlds = new ArrayList<World>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	/** A server running in the given folder with the named worlds. */
	public Server(File folder, String... worldNames) {
		this.folder = folder;
		for (String name : worldNames) {
			worlds.add(new World(name));
		}
		Bukkit.setServer(this);
	}

	/** The loaded worlds; a world added here is loaded from then on. */
	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equalsIgnoreCase(name))
				return world;
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** Loads a plug-in jar (or class folder) through its plugin.yml and enables it. */
	public void loadPlugin(File file) throws Exception {
		final JavaPlugin plugin = JavaPlugin.load(file, new File(folder, "plugins"));
		plugins.add(plugin);
		console.sendMessage("Enabling " + plugin.getName());
		plugin.onEnable();
	}

	/**
	 * Runs a command line, without its slash, as the sender typed it. A plug-in's onCommand that
	 * returns false is followed by the command's usage from plugin.yml.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		final String[] words = commandLine.trim().split("\\s+");
		final String label = words[0];
		final String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : plugins) {
			final Command command = plugin.getCommand(label.toLowerCase());
			if (command != null) {
				if (!plugin.onCommand(sender, command, label, args) && command.getUsage() != null) {
					sender.sendMessage(command.getUsage().replace("<command>", label));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}
