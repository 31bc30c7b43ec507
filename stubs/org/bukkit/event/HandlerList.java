// Stand-in for the Bukkit server API, not the real one: only the members this project calls.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The handlers of one event class. */
public class HandlerList {
	private static final List<HandlerList> allLists = new ArrayList<HandlerList>();
	private final List<Consumer<Event>> handlers = new ArrayList<Consumer<Event>>();

	public HandlerList() {
		allLists.add(this);
	}

	public void register(Consumer<Event> handler) {
		handlers.add(handler);
	}

	public List<Consumer<Event>> getRegisteredListeners() {
		return handlers;
	}

	/** Empties every handler list, as when all plug-ins are disabled. */
	public static void unregisterAll() {
		for (HandlerList list : allLists)
			list.handlers.clear();
	}
}
