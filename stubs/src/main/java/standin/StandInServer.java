// Stand-in for the Bukkit server, not the real one: a console server that makes its worlds, loads
// one plug-in jar through its plugin.yml, enables it, then reads console lines from standard input
// until end of input or "stop". It fires the game events that players and mobs cause.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Turns each console line into one event, passed straight to the plug-in manager on the thread
 * that reads standard input, and prints whether the event ended cancelled.
 */
public final class StandInServer {

	private final Server server;
	private final Map<String, Player> players = new HashMap<String, Player>();

	private StandInServer(Server server) {
		this.server = server;
	}

	/** java -jar bukkit-standin.jar <plug-in jar> [<world> ...] */
	public static void main(String[] args) throws Exception {
		final String[] worlds = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] { "world" };
		final StandInServer console = start(new File("."), new File(args[0]), worlds);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && console.run(line)) {
		}
	}

	/** Starts a server in the folder with the worlds, then loads and enables the plug-in. */
	public static StandInServer start(File folder, File plugin, String... worlds) throws Exception {
		final Server server = new Server(folder, worlds);
		server.loadPlugin(plugin);
		return new StandInServer(server);
	}

	/** Runs one console line; false for "stop". */
	public boolean run(String line) {
		final String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "" -> {
			}
			case "stop" -> {
				return false;
			}
			case "join" -> {
				final World world = w.length > 2 ? world(w[2]) : Bukkit.getWorlds().get(0);
				players.put(w[1], new Player(w[1], world.getSpawnLocation()));
				System.out.println(w[1] + " joined " + world.getName());
			}
			case "op" -> player(w[1]).setOp(true);
			case "perm" -> player(w[1]).addPermission(w[2]);
			case "as" -> server.dispatchCommand(player(w[1]), line.trim().split("\\s+", 3)[2]);
			case "break" -> call(new BlockBreakEvent(new Block(Material.STONE, player(w[1]).getWorld()), player(w[1])));
			case "place" -> call(new BlockPlaceEvent(new Block(constant(Material.class, w[2]), player(w[1]).getWorld()), player(w[1])));
			case "click" -> {
				final Player p = player(w[1]);
				ItemStack item = null;
				if (w.length > 4) {
					final String[] stack = w[4].split(":");
					item = new ItemStack(constant(Material.class, stack[0]));
					if (stack.length > 1)
						item.setDurability(Short.parseShort(stack[1]));
					if (stack.length > 2)
						item.setAmount(Integer.parseInt(stack[2]));
				}
				call(new PlayerInteractEvent(p, constant(Action.class, w[2]), item, w[3].equals("-") ? null : new Block(constant(Material.class, w[3]), p.getWorld())));
			}
			case "hit" -> {
				final Entity damager = entity(w[1], players.get(w[2]));
				call(new EntityDamageByEntityEvent(damager, entity(w[2], damager), DamageCause.ENTITY_ATTACK));
			}
			case "damage" -> call(new EntityDamageEvent(entity(w[1], null), constant(DamageCause.class, w[2])));
			case "shoot" -> call(new EntityShootBowEvent(entity(w[1], null)));
			case "food" -> call(new FoodLevelChangeEvent(entity(w[1], null)));
			case "regen" -> call(new EntityRegainHealthEvent(entity(w[1], null)));
			// The chat event is called synchronously on the console thread, unlike Bukkit, which
			// normally fires AsyncPlayerChatEvent for player chat off the main server thread.
			case "chat" -> call(new AsyncPlayerChatEvent(player(w[1])));
			case "move" -> {
				final Player p = player(w[1]);
				// The location is set before the event is called, and a cancelled event does not
				// move the player back, unlike Bukkit, which fires PlayerMoveEvent with from and
				// to locations and returns the player to the from location on cancel.
				p.setLocation(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0));
				call(new PlayerMoveEvent(p));
			}
			case "spawn" -> call(new CreatureSpawnEvent(new Entity(w[2], world(w[1]).getSpawnLocation())));
			case "decay" -> call(new LeavesDecayEvent(new Block(Material.LEAVES, world(w[1]))));
			case "grow" -> call(new StructureGrowEvent(world(w[1]), constant(TreeType.class, w[2])));
			default -> server.dispatchCommand(server.getConsoleSender(), line);
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot run \"" + line.trim() + "\": " + e);
		}
		return true;
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
		System.out.println(event.getEventName() + (event.isCancelled() ? " cancelled" : " allowed"));
	}

	private Player player(String name) {
		final Player player = players.get(name);
		if (player == null)
			throw new IllegalArgumentException(name + " has not joined");
		return player;
	}

	/** A joined player, or else a mob standing where the other party stands (the first world's spawn). */
	private Entity entity(String name, Entity other) {
		final Entity entity = players.get(name);
		if (entity != null)
			return entity;
		return new Entity(name, other != null ? other.getLocation() : Bukkit.getWorlds().get(0).getSpawnLocation());
	}

	private World world(String name) {
		final World world = Bukkit.getWorld(name);
		if (world == null)
			throw new IllegalArgumentException(name + " is not a world");
		return world;
	}

	private static <E extends Enum<E>> E constant(Class<E> type, String name) {
		return Enum.valueOf(type, name.toUpperCase());
	}
}
