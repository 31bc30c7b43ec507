// Stand-in for the Bukkit server API, not the real one: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player {
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private InventoryView view;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory top) {
		view = new InventoryView(top);
		return view;
	}

	public InventoryView getOpenInventory() {
		return view;
	}
}
