// Stand-in for the Bukkit server, not the real one: a section of a configuration, keyed by plain
// names (no dotted paths). Lookups of a missing key fall back to the defaults' section.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private ConfigurationSection defaults;

	private Object get(String path) {
		final Object value = values.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/** Any value as text, so a stored boolean reads "true" or "false". */
	public String getString(String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	/** Null removes the key. */
	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public ConfigurationSection createSection(String path) {
		final ConfigurationSection section = new ConfigurationSection();
		section.setDefaults(defaults == null ? null : defaults.getConfigurationSection(path));
		values.put(path, section);
		return section;
	}

	/** A section only in the defaults is created here, so that what is set in it is kept. */
	public ConfigurationSection getConfigurationSection(String path) {
		if (!values.containsKey(path) && defaults != null && defaults.getConfigurationSection(path) != null) {
			return createSection(path);
		}
		return values.get(path) instanceof ConfigurationSection section ? section : null;
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
		values.forEach((key, value) -> {
			if (value instanceof ConfigurationSection section) {
				section.setDefaults(defaults == null ? null : defaults.getConfigurationSection(key));
			}
		});
	}

	/** Takes the values of a map read from YAML, nested maps as sections. */
	protected void load(Map<?, ?> map) {
		map.forEach((key, value) -> {
			if (value instanceof Map<?, ?> child) {
				createSection(String.valueOf(key)).load(child);
			} else {
				set(String.valueOf(key), value);
			}
		});
	}

	/** The values as nested maps for YAML, with the defaults underneath when asked. */
	protected Map<String, Object> toMap(boolean withDefaults) {
		final Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (withDefaults && defaults != null) {
			map.putAll(defaults.toMap(false));
		}
		values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection section ? section.toMap(withDefaults) : value));
		return map;
	}
}
