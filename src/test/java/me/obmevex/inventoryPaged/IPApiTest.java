/*
 * Checks IPApi through the event path: each test enables a fresh IPApi, registers an anonymous
 * client plug-in and this class as its listener, then builds a "shop" of 2 list rows and 1 custom
 * row. Clicks are fired as InventoryClickEvent through the plugin manager; InvInteract events that
 * come back are collected in events. The tests cover splitting 40 items into 3 pages, page titles,
 * cancelled and passed-through clicks, and missing or empty lists.
 */
package me.obmevex.inventoryPaged;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.obmevex.inventoryPaged.events.InvInteract;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class IPApiTest implements Listener {
	/**
	 * JavaPlugin is abstract, hence the empty anonymous subclass.
	 */
	private final JavaPlugin client = new JavaPlugin() {
	};
	private final Player player = new Player("Steve");
	private final ItemStack left = new ItemStack(Material.ARROW), right = new ItemStack(Material.ARROW),
			custom = new ItemStack(Material.BARRIER);
	private final List<ItemStack> items = new ArrayList<ItemStack>();
	private final List<InvInteract> events = new ArrayList<InvInteract>();
	private IPApi plugin, api;

	@Before
	public void enable() {
		// Clears handlers left by earlier tests, whose IPApi and listener would otherwise also
		// react and add duplicate events.
		HandlerList.unregisterAll();
		plugin = new IPApi();
		plugin.onEnable();
		api = IPApi.getApi();
		api.registerPlugin(client);
		Bukkit.getPluginManager().registerEvents(this, client);
		// 40 items at 18 list slots per page give pages of 18, 18 and 4 items.
		for (int i = 0; i < 40; i++)
			items.add(new ItemStack(Material.PAPER, i + 1));
	}

	@EventHandler
	public void onInteract(InvInteract e) {
		events.add(e);
	}

	/** 2 list rows and 1 custom row: 40 items make 3 pages. */
	private void createShop(String name, List<ItemStack> list) {
		api.createInv(client, "shop", name, 2, 1, left, 18, right, 26);
		api.setList(client, "shop", list);
		api.setCustomItems(client, "shop", new HashMap<Integer, ItemStack>(Collections.singletonMap(22, custom)));
	}

	/**
	 * top and clicked are separate so a test can click the player's own inventory while a page is
	 * open.
	 */
	private InventoryClickEvent click(Inventory top, Inventory clicked, int slot) {
		InventoryClickEvent e = new InventoryClickEvent(player, top, clicked, slot, ClickType.LEFT);
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}

	@Test
	public void enabledPluginTurnsClickOnListItemIntoInvInteract() {
		assertSame(plugin, api);
		createShop("Shop", items);
		Inventory page2 = api.getInv(client, "shop", 2);
		api.getInv(client, "shop", 1); // another player opens page 1
		// Page 1 was built last, yet the event must report page 2, the page actually clicked.
		assertTrue(click(page2, page2, 3).isCancelled());
		assertEquals(1, events.size());
		InvInteract e = events.get(0);
		assertEquals("shop", e.getInvConfigName());
		assertEquals(2, (int) e.getCurrentPage());
		assertEquals(3, (int) e.getSlot());
		// Page 2 slot 3 is list index 18 + 3 = 21.
		assertSame(items.get(21), e.getClickedItem());
		assertSame(player, e.getPlayer());
		assertSame(client, e.getPlugin());
		assertEquals(ClickType.LEFT, e.getClick());
	}

	@Test
	public void pagesPlaceListItemsCustomItemAndArrows() {
		createShop("Shop", items);
		Inventory page1 = api.getInv(client, "shop", 1), page2 = api.getInv(client, "shop", 2),
				page3 = api.getInv(client, "shop", 3);
		// The title is the display name followed by " page/total".
		assertEquals("Shop 1/3", page1.getName());
		assertEquals("Shop 2/3", page2.getName());
		assertEquals(27, page1.getSize());
		assertSame(items.get(0), page1.getItem(0));
		assertSame(items.get(17), page1.getItem(17));
		assertSame(items.get(18), page2.getItem(0));
		// Page 3 starts at index 36, so slot 3 holds index 39 and slot 4 is past the end.
		assertSame(items.get(39), page3.getItem(3));
		assertNull(page3.getItem(4));
		assertSame(custom, page2.getItem(22));
		// No left arrow on the first page and, below, no right arrow on the last.
		assertNull(page1.getItem(18));
		assertSame(right, page1.getItem(26));
		assertSame(left, page2.getItem(18));
		assertSame(right, page2.getItem(26));
		assertSame(left, page3.getItem(18));
		assertNull(page3.getItem(26));
		// A page beyond the last one is served as the last page.
		assertEquals("Shop 3/3", api.getInv(client, "shop", 7).getName());
	}

	@Test
	public void missingOrEmptyList() {
		api.createInv(client, "shop", "Shop", 2, 1, left, 18, right, 26);
		// Without setList, no inventory is returned.
		assertNull(api.getInv(client, "shop", 1));
		// With an empty list the requested page is kept.
		createShop("Shop", new ArrayList<ItemStack>());
		assertEquals("Shop 1/0", api.getInv(client, "shop", 1).getName());
		// Registering again discards the shop, so getInv returns null.
		api.registerPlugin(client);
		assertNull(api.getInv(client, "shop", 1));
	}

	@Test
	public void clicksOnEmptySlotOrOwnInventoryPassThrough() {
		createShop("Shop", items);
		Inventory page3 = api.getInv(client, "shop", 3);
		// Page 3 fills only slots 0 to 3, so slot 10 is empty and the click is not cancelled.
		assertFalse(click(page3, page3, 10).isCancelled());
		player.getInventory().setItem(3, items.get(0));
		// Slot 3 is occupied, but in the player's own inventory, so it passes through.
		assertFalse(click(page3, player.getInventory(), 3).isCancelled());
		assertTrue(events.isEmpty());
	}

	@Test
	public void colouredNameShowsPageAndIsHandled() {
		createShop("\u00A76Buy/Sell {page}", items);
		Inventory page2 = api.getInv(client, "shop", 2);
		// "{page}" becomes the page number, and " 2/3" is still appended.
		assertEquals("\u00A76Buy/Sell 2 2/3", page2.getName());
		// The colour code in the title must not stop the click from being matched to page 2.
		assertTrue(click(page2, page2, 0).isCancelled());
		assertEquals(2, (int) events.get(0).getCurrentPage());
	}
}
