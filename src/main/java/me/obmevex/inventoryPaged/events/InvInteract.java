/*
 * Carries the details of a click on a paged inventory as a custom Bukkit event, which IPApi fires
 * after cancelling the original click so listeners get plugin, config name, page and slot in one
 * object.
 */
package me.obmevex.inventoryPaged.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * When player interacts with inventory created with InventoryPaged's API
 */
public class InvInteract extends Event {
	private Inventory clickedInv, openInv;
	private ClickType click;
	private ItemStack item;
	private Player pl;
	private Plugin plugin;
	private String invConfigName;
	/**
	 * currentPage is the number parsed from the inventory title, and slot is the index within the
	 * clicked inventory.
	 */
	private int currentPage, slot;

	public InvInteract(String invConfigName, Inventory clickedInv, Inventory openInv, ClickType click, ItemStack item,
			Player pl, Plugin plugin, int currentPage, int slot) {
		this.clickedInv = clickedInv;
		this.openInv = openInv;
		this.click = click;
		this.item = item;
		this.pl = pl;
		this.plugin = plugin;
		this.invConfigName = invConfigName;
		this.currentPage = currentPage;
		this.slot = slot;
	}

	public Inventory getClickedInventory() {
		return clickedInv;
	}

	public Inventory getOpenInventory() {
		return openInv;
	}

	public ClickType getClick() {
		return click;
	}

	public ItemStack getClickedItem() {
		return item;
	}

	public Player getPlayer() {
		return pl;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public String getInvConfigName() {
		return invConfigName;
	}

	/**
	 * The int field is boxed on return, so this never yields null.
	 */
	public Integer getCurrentPage() {
		return currentPage;
	}

	public Integer getSlot() {
		return slot;
	}

	/**
	 * A single static list is shared by every instance; Bukkit registers listeners through
	 * getHandlerList, so both methods must return this same object.
	 */
	private static final HandlerList HANDLERS = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}

	public static HandlerList getHandlerList() {
		return HANDLERS;
	}

}
