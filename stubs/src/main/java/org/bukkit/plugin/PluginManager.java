// Stand-in for the Bukkit server, not the real one: registers listeners and calls events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(Listener listener, Method method, Class<?> type, EventHandler info) {
	}

	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			final EventHandler info = method.getAnnotation(EventHandler.class);
			if (info != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method, method.getParameterTypes()[0], info));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.info().priority()));
	}

	/**
	 * Runs every handler whose parameter accepts the event, in priority order. A handler that
	 * ignores cancelled events is skipped once the event is cancelled; one that throws is reported
	 * and the rest still run.
	 */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (!handler.type().isInstance(event) || handler.info().ignoreCancelled() && event.isCancelled())
				continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				final Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
				Bukkit.getConsoleSender().sendMessage("Could not pass event " + event.getEventName() + " to " + handler.method().getName() + ": " + cause);
			}
		}
	}
}
