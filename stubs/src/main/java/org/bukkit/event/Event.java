// Stand-in for the Bukkit server, not the real one: an event that the server calls through the plugin manager. Every event that GameRules
// handles can be cancelled, so the cancelled state sits here.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public String getEventName() {
		return getClass().getSimpleName();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
