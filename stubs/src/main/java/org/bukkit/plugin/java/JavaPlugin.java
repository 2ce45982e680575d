// Stand-in for the Bukkit server, not the real one: a plug-in loaded from a jar through its
// plugin.yml, with its data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private URLClassLoader loader;
	private YamlConfiguration description;
	private File dataFolder;
	private FileConfiguration config;

	/**
	 * Creates the main class that the plugin.yml of the jar (or class folder) names. Its data
	 * folder is named after the plug-in in the plugins folder.
	 */
	public static JavaPlugin load(File file, File pluginsFolder) throws Exception {
		final URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		final URL descriptionFile = loader.findResource("plugin.yml");
		if (descriptionFile == null)
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		final YamlConfiguration description;
		try (InputStream in = descriptionFile.openStream()) {
			description = YamlConfiguration.loadConfiguration(in);
		}
		final JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.loader = loader;
		plugin.description = description;
		plugin.dataFolder = new File(pluginsFolder, plugin.getName());
		return plugin;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public String getName() {
		return description.getString("name");
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** A file of the plug-in's own jar, or null when it holds none. */
	public InputStream getResource(String filename) {
		try {
			final URL url = loader.findResource(filename);
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	/** The command that plugin.yml declares under this name, or null. */
	public Command getCommand(String name) {
		final ConfigurationSection commands = description.getConfigurationSection("commands");
		if (commands == null || !commands.contains(name))
			return null;
		final ConfigurationSection command = commands.getConfigurationSection(name);
		return new Command(name, command == null ? null : command.getString("usage"));
	}

	/** config.yml in the data folder, with the jar's own config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			final InputStream defaults = getResource("config.yml");
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("Could not save config.yml of " + getName() + ": " + e);
		}
	}
}
