// Stand-in for the Bukkit server, not the real one: a command that a plug-in declares in its plugin.yml.
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	/** The usage line from plugin.yml, with <command> standing for the label; null when none. */
	public String getUsage() {
		return usage;
	}
}
