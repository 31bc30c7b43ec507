// Stand-in for the Bukkit server API, not the real one: only the members this project calls.
package org.bukkit.inventory;

/** What a player has open: the top inventory. */
public class InventoryView {
	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}
}
