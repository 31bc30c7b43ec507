// Stand-in for the Bukkit server API, not the real one: only the members this project calls.
package org.bukkit;

public enum ChatColor {
	;

	/** Removes each section sign and the colour code character after it. */
	public static String stripColor(String input) {
		return input.replaceAll("\u00A7.", "");
	}
}
