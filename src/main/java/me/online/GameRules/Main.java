/*
 * A Bukkit plugin that keeps a true, false or unset value for each GameRule per world in its own
 * gamerules.yml, and offers a /gamerules command to list, view and change those values. onEnable
 * registers a GameRuleListener built with this instance, loads the rules file, seeds every loaded
 * world's section with "Nothing" for each missing rule, and then fills the description map.
 * onCommand reads and writes world sections through gameRules() and persists each change with
 * saveGameRules(). The void-to-spawn location goes into the plugin's main config.yml instead. The
 * rules file must be loaded before any save, because saveGameRules silently does nothing while
 * customConfig or customConfigFile is null.
 */
package me.online.GameRules;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Both stay null until reloadGameRules runs; while either is null, saveGameRules writes
	 * nothing.
	 */
	private FileConfiguration customConfig = null;
	private File customConfigFile = null;

	/**
	 * Shared handle returned by getInstance; it is assigned only through setInstance.
	 */
	private static Main instance;

	/**
	 * Colored tag prepended to most chat replies, so every message starts with a gold-bracketed
	 * green title.
	 */
	public final String prefix = ChatColor.GOLD + "[" + ChatColor.GREEN + "Game Rules" + ChatColor.GOLD + "] ";
	/**
	 * Gets every rule name once per world seeded, so it holds duplicates: 3 worlds and N rules
	 * give 3N entries. It is only queried with contains(), so the duplicates don't change any
	 * result.
	 */
	public final List<String> gameRules = new ArrayList<String>();
	/**
	 * Colored one-line explanation per rule, shown after a rule's value; a rule with no entry
	 * yields null from get().
	 */
	public Map<GameRule, String> gameRuleDescription = new HashMap<GameRule, String>();

	/**
	 * Runs the startup sequence in a fixed order: load the files, seed every world, save, then
	 * load descriptions so the map is ready before any command shows details.
	 */
	@Override
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(new GameRuleListener(this), this);
		// With copyDefaults on, saveConfig writes any bundled config.yml keys missing on disk into
		// the data folder.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// On first enable customConfig is null, so this loads gamerules.yml and also sets
		// customConfigFile, which saveGameRules needs.
		if (customConfig == null) {
			reloadGameRules();
		}
		// Guarantees each loaded world has a section keyed by its name, holding an entry for every
		// rule.
		for (World w : Bukkit.getWorlds()) {
			ConfigurationSection cs;
			if (gameRules().getConfigurationSection(w.getName()) == null) {
				cs = gameRules().createSection(w.getName());
			} else {
				cs = gameRules().getConfigurationSection(w.getName());
			}
			for (GameRule rule : GameRule.values()) {
				gameRules.add(rule.getName());
				if (!cs.contains(rule.getName())) {
					// "Nothing" is the unset marker; readers treat anything other than true or
					// false, in any case, as no value.
					cs.set(rule.getName(), "Nothing");
					saveGameRules();
				}
			}
		}
		// Writes the file even when the loop added nothing, so sections just created for worlds
		// are saved too.
		saveGameRules();
		loadDescriptions();
	}

	/**
	 * Looks the rule name up at the top level of the rules file, not under a world section;
	 * missing keys fall back to the bundled defaults set in reloadGameRules. Returns "true" or
	 * "false" for those words in any case, and null for a missing key, "nothing" or any other
	 * text.
	 */
	public String getValue(final GameRule rule) {
		if (gameRules().getString(rule.getName()) == null || gameRules().getString(rule.getName()).equalsIgnoreCase("nothing"))
			return null;
		if (gameRules().getString(rule.getName()).equalsIgnoreCase("true"))
			return "true";
		if (gameRules().getString(rule.getName()).equalsIgnoreCase("false"))
			return "false";
		return null;
	}

	/**
	 * Dispatches on argument count: 0 shows help; 1 handles setspawn, help, list or viewing a rule
	 * in the player's world; 2 views a rule in a named world; 3 or 4 sets a rule. Returning false
	 * makes Bukkit also send the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("gamerules")) {

			if (args.length == 0) {
				if (sender.hasPermission("gamerules.help")) {
					sender.sendMessage(center(ChatColor.GOLD + "[" + ChatColor.GREEN + "Game Rules Help" + ChatColor.GOLD + "]"));
					sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules list" + ChatColor.GRAY + " : " + ChatColor.GREEN + "List off the gamerules");
					sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules set <gamerule> <true/false> <World or ALL>" + ChatColor.GRAY + " : " + ChatColor.GREEN + "Edit the gamerule for <World> \n- Enter * as the world to change the gamerule for all worlds\n- Leave <World> blank to use your current world");
					sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules setspawn" + ChatColor.GRAY + " : " + ChatColor.GREEN + "Set the spawn for the gamerule void-to-spawn");
					sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules <gamerule>" + ChatColor.GRAY + " : " + ChatColor.GREEN + "See the details for <gamerule>");
					sender.sendMessage(center(ChatColor.GOLD + "[" + ChatColor.GREEN + "Game Rules Help" + ChatColor.GOLD + "]"));
				} else {
					noPerm(sender);
					return true;
				}
				// The zero-argument help reaches this false return, so Bukkit appends its usage
				// message after the help lines.
				return false;
			}

			else if (args.length == 2) {
				// Two arguments mean <rule> <world>; only players may use this form, even though
				// the world is given explicitly.
				if (sender instanceof Player) {
					if (sender.hasPermission("gamerules.see")) {
						World w = Bukkit.getWorld(args[1]);
						if (w == null) {
							// Joins loaded world names with commas, e.g. "world, world_nether", to
							// show the valid choices.
							StringBuilder worlds = new StringBuilder();
							for (World world : Bukkit.getWorlds()) {
								if (worlds.length() > 0) {
									worlds.append(", ");
								}
								worlds.append(world.getName());
							}
							sender.sendMessage(prefix + ChatColor.GOLD + args[1] + ChatColor.RED + " is not a world!");
							sender.sendMessage(prefix + ChatColor.GREEN + "Available worlds: " + ChatColor.GOLD + worlds);
							return true;
						}
						ConfigurationSection cs = gameRules().getConfigurationSection(w.getName());
						// A world loaded after enable has no section yet; it is created and filled
						// with "Nothing" for every rule before it is read.
						if (cs == null) {
							cs = gameRules().createSection(w.getName());
							for (GameRule rule : GameRule.values()) {
								gameRules.add(rule.getName());
								if (!cs.contains(rule.getName())) {
									cs.set(rule.getName(), "Nothing");
									saveGameRules();
								}
							}
						}
						// Tri-state result: null stays for unset or unrecognised text. The
						// constant-first equalsIgnoreCase keeps a missing key, where getString
						// returns null, from throwing.
						Boolean value = null;
						final GameRule rule = getByName(args[0]);
						if (rule == null) {
							sender.sendMessage(prefix + ChatColor.RED + "That gamerule doesn't exist! For a list of them do: " + ChatColor.GOLD + "/gamerules list");
							return true;
						}
						// The set branches store real Booleans; getString returns their text form,
						// so "true" and "false" match here as well as stored strings.
						if ("true".equalsIgnoreCase(cs.getString(rule.getName()))) {
							value = true;
						} else if ("false".equalsIgnoreCase(cs.getString(rule.getName()))) {
							value = false;
						}
						if (value == null) {
							sender.sendMessage(prefix + ChatColor.AQUA + rule.getName().toUpperCase() + " for the world " + ChatColor.GREEN + w.getName() + ChatColor.GOLD + " Value: " + ChatColor.RED + "Un-Edited (No Impact)");
						} else if (value == true) {
							sender.sendMessage(prefix + ChatColor.AQUA + rule.getName().toUpperCase() + ChatColor.GOLD + " Value: " + ChatColor.GREEN + String.valueOf(value));
						} else {
							sender.sendMessage(prefix + ChatColor.AQUA + rule.getName().toUpperCase() + ChatColor.GOLD + " Value: " + ChatColor.RED + String.valueOf(value));
						}
						// Sends the rule's line from gameRuleDescription after its value.
						sender.sendMessage(gameRuleDescription.get(rule));
						return true;
					} else {
						noPerm(sender);
						return true;
					}

				} else {
					sender.sendMessage(prefix + ChatColor.RED + "You must be a player!");
					return true;
				}
			}

			else if (args.length == 1) {
				// Records the player's world name, x, y, z, pitch and yaw under
				// voidToSpawnLocation in config.yml, not in gamerules.yml.
				if (args[0].equalsIgnoreCase("setspawn")) {
					if (sender.hasPermission("gamerules.setspawn")) {
						if (sender instanceof Player) {
							final Player p = (Player) sender;
							final Location loc = p.getLocation();
							final String world = p.getWorld().getName();
							final double x = loc.getX();
							final double y = loc.getY();
							final double z = loc.getZ();
							final double pitch = loc.getPitch();
							final double yaw = loc.getYaw();
							// Reuses the section when it exists, so a repeated setspawn overwrites
							// the same six keys.
							ConfigurationSection cs = getConfig().getConfigurationSection("voidToSpawnLocation");
							if (cs == null) {
								cs = getConfig().createSection("voidToSpawnLocation");
							}
							cs.set("world", world);
							cs.set("x", x);
							cs.set("y", y);
							cs.set("z", z);
							cs.set("pitch", pitch);
							cs.set("yaw", yaw);
							saveConfig();
							p.sendMessage(prefix + ChatColor.GREEN + "Spawn point set for void-to-spawn!");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + "You must be a player to set the spawn!");
							return true;
						}
					} else {
						noPerm(sender);
						return true;
					}
				}

				else if (args[0].equalsIgnoreCase("help")) {
					if (sender.hasPermission("gamerules.help")) {
						sender.sendMessage(center(ChatColor.GOLD + "[" + ChatColor.GREEN + "Game Rules Help" + ChatColor.GOLD + "]"));
						sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules list" + ChatColor.GRAY + " : " + ChatColor.GREEN + "List off the gamerules");
						sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules set <gamerule> <true/false> <World or ALL>" + ChatColor.GRAY + " : " + ChatColor.GREEN + "Edit the gamerule for <World>");
						sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules setspawn" + ChatColor.GRAY + " : " + ChatColor.GREEN + "Set the spawn for the gamerule void-to-spawn");
						sender.sendMessage(ChatColor.AQUA + "✔" + ChatColor.GOLD + " /gamerules <gamerule> <world>" + ChatColor.GRAY + " : " + ChatColor.GREEN + "See the details for <gamerule>\n- Leave <World> blank to use your current world \n- Enter * as the world to change the gamerule for all worlds");
						sender.sendMessage(center(ChatColor.GOLD + "[" + ChatColor.GREEN + "Game Rules Help" + ChatColor.GOLD + "]"));
					} else {
						noPerm(sender);
						return true;
					}
				} else if (args[0].equalsIgnoreCase("list")) {
					if (!sender.hasPermission("gamerules.list")) {
						noPerm(sender);
						return true;
					}
					// Built from the enum values rather than the gameRules list, so it also works
					// when no world has been seeded.
					final StringBuilder sb = new StringBuilder();
					for (final GameRule gr : GameRule.values()) {
						if (sb.length() > 0)
							sb.append(", ");
						sb.append(gr.getName());
					}
					sender.sendMessage(prefix + ChatColor.AQUA + "Available GameRules: " + ChatColor.GOLD + sb.toString());
					return true;
				} else if (gameRules.contains(args[0].toLowerCase())) {
					if (!sender.hasPermission("gamerules.see")) {
						noPerm(sender);
						return true;
					}
					if (sender instanceof Player) {
						final Player p = (Player) sender;
						ConfigurationSection cs = gameRules().getConfigurationSection(p.getWorld().getName());
						if (cs == null) {
							cs = gameRules().createSection(p.getWorld().getName());
							for (GameRule rule : GameRule.values()) {
								gameRules.add(rule.getName());
								if (!cs.contains(rule.getName())) {
									cs.set(rule.getName(), "Nothing");
									saveGameRules();
								}
							}
						}
						Boolean value = null;
						// This cannot be null: the contains check found a name equal to args[0]
						// lowercased, and getByName compares ignoring case, so that rule is found.
						final GameRule rule = getByName(args[0]);
						if ("true".equalsIgnoreCase(cs.getString(rule.getName()))) {
							value = true;
						} else if ("false".equalsIgnoreCase(cs.getString(rule.getName()))) {
							value = false;
						}
						if (value == null) {
							sender.sendMessage(prefix + ChatColor.AQUA + rule.getName().toUpperCase() + ChatColor.GOLD + " Value: " + ChatColor.RED + "Un-Edited (No Impact)");
						} else if (value == true) {
							sender.sendMessage(prefix + ChatColor.AQUA + rule.getName().toUpperCase() + ChatColor.GOLD + " Value: " + ChatColor.GREEN + String.valueOf(value));
						} else {
							sender.sendMessage(prefix + ChatColor.AQUA + rule.getName().toUpperCase() + ChatColor.GOLD + " Value: " + ChatColor.RED + String.valueOf(value));
						}
						sender.sendMessage(gameRuleDescription.get(rule));
						return true;
					} else {
						sender.sendMessage(prefix + ChatColor.RED + "You must be a player!");
						return true;
					}
				} else {
					wrongArgs(sender);
					return false;
				}
			}

			else if (args.length == 3 || args.length == 4) {
				// Permission is checked before the "set" keyword, so a sender without
				// gamerules.edit gets "No Permission!" for any three- or four-argument input.
				if (sender.hasPermission("gamerules.edit")) {
					if (args[0].equalsIgnoreCase("set")) {
						// Three arguments are set <rule> <value> for the player's current world;
						// four add a world name or "all".
						if (args.length == 3) {
							if (sender instanceof Player) {
								final Player p = (Player) sender;
								ConfigurationSection cs = gameRules().getConfigurationSection(p.getWorld().getName());
								if (cs == null) {
									cs = gameRules().createSection(p.getWorld().getName());
									for (GameRule rule : GameRule.values()) {
										gameRules.add(rule.getName());
										if (!cs.contains(rule.getName())) {
											cs.set(rule.getName(), "Nothing");
											saveGameRules();
										}
									}
								}
								final GameRule rule = getByName(args[1].toLowerCase());
								if (rule != null) {
									// Only "true" or "false" in any case pass; parseBoolean also
									// ignores case, so "TRUE" is stored as Boolean true rather
									// than as text.
									if (args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("false")) {
										final boolean value = Boolean.parseBoolean(args[2]);
										cs.set(rule.getName(), value);
										saveGameRules();

										if (value) {
											p.sendMessage(prefix + ChatColor.GOLD + "Value for " + ChatColor.AQUA + rule.getName() + ChatColor.GOLD + " changed to: " + ChatColor.GREEN + String.valueOf(value) + ChatColor.GOLD + " for the world " + ChatColor.AQUA + p.getWorld().getName());
										} else {
											p.sendMessage(prefix + ChatColor.GOLD + "Value for " + ChatColor.AQUA + rule.getName() + ChatColor.GOLD + " changed to: " + ChatColor.RED + String.valueOf(value) + ChatColor.GOLD + " for the world " + ChatColor.AQUA + p.getWorld().getName());
										}
									} else {
										p.sendMessage(prefix + ChatColor.RED + "The value must be true/false, what you entered: " + ChatColor.GOLD + args[2]);
										return true;
									}
								} else {
									p.sendMessage(prefix + ChatColor.RED + "That gamerule doesn't exist! For a list of them do: " + ChatColor.GOLD + "/gamerules list");
									return true;
								}
							} else {
								sender.sendMessage(prefix + ChatColor.RED + "You must be a player to use this command!");
								return true;
							}
							return true;
						} else {
							// "all", in any case, applies the value to every loaded world.
							if (args[3].equalsIgnoreCase("all")) {
								final GameRule rule = getByName(args[1].toLowerCase());
								if (rule != null) {
									if (args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("false")) {
										final boolean value = Boolean.parseBoolean(args[2]);
										// Each world gets its section created if absent, then the
										// value set and the file saved, so 3 worlds cause at least
										// three writes.
										for (World w : Bukkit.getWorlds()) {
											ConfigurationSection cs = gameRules().getConfigurationSection(w.getName());
											if (cs == null) {
												cs = gameRules().createSection(w.getName());
												for (GameRule worldRule : GameRule.values()) {
													gameRules.add(worldRule.getName());
													if (!cs.contains(worldRule.getName())) {
														cs.set(worldRule.getName(), "Nothing");
														saveGameRules();
													}
												}
											}
											cs.set(rule.getName(), value);
											saveGameRules();
										}

										if (value) {
											sender.sendMessage(prefix + ChatColor.GOLD + "Value for " + ChatColor.AQUA + rule.getName() + ChatColor.GOLD + " changed to: " + ChatColor.GREEN + String.valueOf(value) + ChatColor.GOLD + " for all worlds");
										} else {
											sender.sendMessage(prefix + ChatColor.GOLD + "Value for " + ChatColor.AQUA + rule.getName() + ChatColor.GOLD + " changed to: " + ChatColor.RED + String.valueOf(value) + ChatColor.GOLD + " for all worlds");
										}
									} else {
										sender.sendMessage(prefix + ChatColor.RED + "The value must be true/false, what you entered: " + ChatColor.GOLD + args[2]);
										return true;
									}
								} else {
									sender.sendMessage(prefix + ChatColor.RED + "That gamerule doesn't exist! For a list of them do: " + ChatColor.GOLD + "/gamerules list");
									return true;
								}
								return true;
							} else {
								// Any other fourth argument must be a world name that
								// Bukkit.getWorld resolves.
								final World w = Bukkit.getWorld(args[3]);
								if (w == null) {
									StringBuilder worlds = new StringBuilder();
									for (World world : Bukkit.getWorlds()) {
										if (worlds.length() > 0) {
											worlds.append(", ");
										}
										worlds.append(world.getName());
									}
									sender.sendMessage(prefix + ChatColor.GOLD + args[3] + ChatColor.RED + " is not a world!");
									sender.sendMessage(prefix + ChatColor.GREEN + "Available worlds: " + ChatColor.GOLD + worlds);
									return true;
								}
								ConfigurationSection cs = gameRules().getConfigurationSection(w.getName());
								if (cs == null) {
									cs = gameRules().createSection(w.getName());
									for (GameRule rule : GameRule.values()) {
										gameRules.add(rule.getName());
										if (!cs.contains(rule.getName())) {
											cs.set(rule.getName(), "Nothing");
											saveGameRules();
										}
									}
								}
								final GameRule rule = getByName(args[1].toLowerCase());
								if (rule != null) {
									if (args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("false")) {
										final boolean value = Boolean.parseBoolean(args[2]);
										cs.set(rule.getName(), value);
										saveGameRules();

										if (value) {
											sender.sendMessage(prefix + ChatColor.GOLD + "Value for " + ChatColor.AQUA + rule.getName() + ChatColor.GOLD + " changed to: " + ChatColor.GREEN + String.valueOf(value) + ChatColor.GOLD + " for the world " + ChatColor.AQUA + w.getName());
										} else {
											sender.sendMessage(prefix + ChatColor.GOLD + "Value for " + ChatColor.AQUA + rule.getName() + ChatColor.GOLD + " changed to: " + ChatColor.RED + String.valueOf(value) + ChatColor.GOLD + " for the world " + ChatColor.AQUA + w.getName());
										}
									} else {
										sender.sendMessage(prefix + ChatColor.RED + "The value must be true/false, what you entered: " + ChatColor.GOLD + args[2]);
										return true;
									}
								} else {
									sender.sendMessage(prefix + ChatColor.RED + "That gamerule doesn't exist! For a list of them do: " + ChatColor.GOLD + "/gamerules list");
									return true;
								}
								return true;
							}
						}

					} else {
						// A three- or four-argument input whose first word isn't "set" gets the
						// illegal-arguments hint.
						wrongArgs(sender);
						return true;
					}
				} else {
					noPerm(sender);
					return true;
				}
			}

			else {
				// Five or more arguments get the hint and then the false return below, which also
				// triggers Bukkit's usage text.
				wrongArgs(sender);
			}
			return false;
		}
		return false;
	}

	/**
	 * Linear, case-insensitive scan over the enum. It returns null for an unknown name, and also
	 * for a null name, since equalsIgnoreCase(null) is false.
	 */
	public GameRule getByName(String name) {
		for (GameRule rule : GameRule.values()) {
			if (rule.getName().equalsIgnoreCase(name))
				return rule;
		}
		return null;
	}

	/**
	 * Only senders allowed to see help get the pointer to /gamerules help; others get the
	 * no-permission reply.
	 */
	public void wrongArgs(CommandSender sender) {
		if (sender.hasPermission("gamerules.help"))
			sender.sendMessage(prefix + ChatColor.RED + "Illegal arguments for help do: " + ChatColor.GOLD + "/gamerules help");
		else
			noPerm(sender);
	}

	public void noPerm(CommandSender sender) {
		sender.sendMessage(ChatColor.RED + "No Permission!");
	}

	/**
	 * Pads both sides with gold dashes, 33 minus text.length() on each side, and none once the
	 * length reaches 33. The length counts color codes: the help header is 23 characters (three
	 * 2-character codes plus 17 visible), so it gets 10 dashes per side.
	 */
	public String center(String text) {
		String title = "";
		for (int x = 0; x <= 32 - text.length(); x++) {
			title += ChatColor.GOLD + "-";
		}
		title += text;
		for (int x = 0; x <= 32 - text.length(); x++) {
			title += ChatColor.GOLD + "-";
		}
		return title;
	}

	/**
	 * Creates the file handle once, in the plugin's data folder, then re-reads the file from disk,
	 * replacing any unsaved in-memory edits.
	 */
	public void reloadGameRules() {
		if (customConfigFile == null) {
			customConfigFile = new File(this.getDataFolder(), "gamerules.yml");
		}
		// If the file doesn't exist yet, this yields an empty configuration, and the first save
		// creates the file.
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
		final InputStream defConfigStream = this.getResource("gamerules.yml");
		// A gamerules.yml bundled in the jar becomes the defaults. Defaults answer reads of
		// missing keys, but saves don't write them, because copyDefaults is not enabled on this
		// configuration.
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			customConfig.setDefaults(defConfig);
		}
	}

	/**
	 * Lazy accessor used for every read and write, so the rules file is loaded on first use if
	 * onEnable has not done it.
	 */
	public FileConfiguration gameRules() {
		if (customConfig == null) {
			reloadGameRules();
		}
		return customConfig;
	}

	/**
	 * Does nothing before the file is loaded. An IOException is reported to the console rather
	 * than thrown, and the in-memory values stay as they were.
	 */
	public void saveGameRules() {
		if (customConfig == null || customConfigFile == null) {
			return;
		}
		try {
			gameRules().save(customConfigFile);
		} catch (IOException ex) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "URGENT: " + ChatColor.RED + "The plugin GameRules could not save its config!");
		}
	}

	public static Main getInstance() {
		return instance;
	}

	public static void setInstance(Main instance) {
		Main.instance = instance;
	}

	/**
	 * Puts one colored "True = … | False = …" line per rule into the map; calling it again
	 * overwrites the same keys.
	 */
	public void loadDescriptions() {
		gameRuleDescription.put(GameRule.PVP, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "PVP enabled in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "PVP disabled in World");
		gameRuleDescription.put(GameRule.BLOCK_BREAKING, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Blocks can be broken in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Blocks cannot");
		gameRuleDescription.put(GameRule.BLOCK_PLACING, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Blocks can be placed in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Blocks cannot");
		gameRuleDescription.put(GameRule.CRAFTING, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Crafting allowed in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Crafting disabled in World");
		gameRuleDescription.put(GameRule.SMELTING, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Using a furnace allowed in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Using furnace disabled in World");
		gameRuleDescription.put(GameRule.DAMAGE, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players can take damage in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players are invincible in World");
		gameRuleDescription.put(GameRule.TNT, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Placing TNT allowed in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "TNT placement disabled in World");
		gameRuleDescription.put(GameRule.MOB_SPAWNING, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Mobs can spawn in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "No mobs will spawn in World");
		gameRuleDescription.put(GameRule.PVE, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players can damage mobs" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players cannot hurt mobs");
		gameRuleDescription.put(GameRule.BONEMEAL, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Using bonemeal allowed in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Bonemeal disabled in World");
		gameRuleDescription.put(GameRule.MOB_DAMAGE, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Mobs can hurt players in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Mobs cannot hurt players in World");
		gameRuleDescription.put(GameRule.FALL_DAMAGE, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Fall damage enabled in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Fall damage disabled in World");
		gameRuleDescription.put(GameRule.ARROW_FIRE, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players can fire bows in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players cannot");
		gameRuleDescription.put(GameRule.FLINT_AND_STEEL, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Flint and Steel enabled in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Flint and Steel has no use in World");
		gameRuleDescription.put(GameRule.FOOD_LOSS, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players can lose food in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Player food never lowers");
		gameRuleDescription.put(GameRule.HEALTH_REGENERATION, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Health regen allowed in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players can't regen health");
		gameRuleDescription.put(GameRule.VOID_TO_SPAWN, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Upon entering void players are teleported to spawn" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Nothing");
		gameRuleDescription.put(GameRule.CHAT, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players can chat in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players are mute in World");
		gameRuleDescription.put(GameRule.ENCHANTING, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Enchanting allowed in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players cannot enchant");
		gameRuleDescription.put(GameRule.BREWING, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players can brew potions in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Players cannot brew");
		gameRuleDescription.put(GameRule.LEAF_DECAY, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Leaves will decay in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Leaves never decay");
		gameRuleDescription.put(GameRule.TREE_GROWTH, ChatColor.GREEN + "True" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Trees can grow in World" + ChatColor.AQUA + " | " + ChatColor.RED + "False" + ChatColor.AQUA + " = " + ChatColor.GOLD + "Trees will never grow");
	}
}
