// Stand-in for the Bukkit server API, not the real one: only the members this project calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {
	/**
	 * Adds each @EventHandler method of the listener to the HandlerList that the static
	 * getHandlerList of its event class returns.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				try {
					method.setAccessible(true);
					((HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null))
							.register(event -> {
								try {
									method.invoke(listener, event);
								} catch (ReflectiveOperationException e) {
									throw new RuntimeException(e);
								}
							});
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(method + " has no event with getHandlerList", e);
				}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : event.getHandlers().getRegisteredListeners())
			handler.accept(event);
	}
}
