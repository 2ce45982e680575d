// Stand-in for the Bukkit server, not the real one: a configuration that is saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	private boolean copyDefaults;

	public Options options() {
		return new Options();
	}

	/** Writes the configuration, creating missing parent folders. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), saveToString(copyDefaults), StandardCharsets.UTF_8);
	}

	protected abstract String saveToString(boolean withDefaults);

	public class Options {

		/** With true, save writes the defaults too. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
