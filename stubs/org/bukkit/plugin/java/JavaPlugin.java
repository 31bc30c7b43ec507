// Stand-in for the Bukkit server API, not the real one: only the members this project calls.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/** Base of a plug-in's main class; the server calls onEnable when it loads the plug-in. */
public abstract class JavaPlugin implements Plugin {
	public void onEnable() {
	}
}
