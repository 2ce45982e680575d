// Stand-in for the Bukkit server, not the real one: a class whose @EventHandler methods are registered.
package org.bukkit.event;

public interface Listener {
}
