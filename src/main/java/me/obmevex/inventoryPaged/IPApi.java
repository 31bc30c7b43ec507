package me.obmevex.inventoryPaged;

import java.util.HashMap;
import java.util.List;

import me.obmevex.inventoryPaged.events.InvInteract;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds each plugin's inventory settings, keyed by plugin and then by config name. registerPlugin
 * must run for a plugin before any other call with it, because every lookup reads the per-plugin
 * map directly.
 */
public class IPApi extends JavaPlugin implements Listener {
	private static IPApi api;
	private HashMap<Plugin, HashMap<String, HashMap<String, String>>> map;
	private HashMap<Plugin, HashMap<String, Inventory>> invs;
	private HashMap<Plugin, HashMap<String, List<ItemStack>>> lists;
	private HashMap<Plugin, HashMap<String, HashMap<Integer, ItemStack>>> cItems;

	@Override
	public void onEnable() {
		// getApi returns null until this line runs.
		api = this;
		Bukkit.getPluginManager().registerEvents(this, this);
		map = new HashMap<Plugin, HashMap<String, HashMap<String, String>>>();
		invs = new HashMap<Plugin, HashMap<String, Inventory>>();
		lists = new HashMap<Plugin, HashMap<String, List<ItemStack>>>();
		cItems = new HashMap<Plugin, HashMap<String, HashMap<Integer, ItemStack>>>();
	}

	public static IPApi getApi() {
		return api;
	}

	/**
	 * Replaces all four per-plugin maps, so a second call drops everything that plugin had
	 * created.
	 */
	public void registerPlugin(Plugin plugin) {
		map.put(plugin, new HashMap<String, HashMap<String, String>>());
		invs.put(plugin, new HashMap<String, Inventory>());
		lists.put(plugin, new HashMap<String, List<ItemStack>>());
		cItems.put(plugin, new HashMap<String, HashMap<Integer, ItemStack>>());
	}

	/**
	 *
	 * @param plugin
	 *            Use "this" or "<your plugin.onEnable()> this" instead of
	 *            specific plugin
	 * @param invConfigName
	 *            Name displayed on your config file
	 * @param invName
	 *            Name that displays on top of inventory title. Note: Type
	 *            {page} to display pages number
	 * @param listRows
	 *            Quantity of rows for item list (each row contains 9 slots)
	 * @param customRows
	 *            Quantity of rows for customized items
	 * @param leftArrow
	 *            ItemStack to create left arrow item on left list side
	 * @param leftArrowSlot
	 *            Slot on custom items to create and display previous page
	 *            button. Stored with an offset of 64
	 * @param rightArrow
	 *            ItemStack to create right arrow item on right list side
	 * @param rightArrowSlot
	 *            Slot on custom items to create and display next page button.
	 *            Stored with an offset of 64
	 */
	public void createInv(Plugin plugin, String invConfigName, String invName, int listRows, int customRows,
			ItemStack leftArrow, int leftArrowSlot, ItemStack rightArrow, int rightArrowSlot) {
		// Calling this again for the same name resets its custom items to just the two arrows, so
		// setCustomItems must come after createInv.
		HashMap<String, String> info = new HashMap<String, String>();
		HashMap<Integer, ItemStack> list = new HashMap<Integer, ItemStack>();
		// The +64 keeps the arrow keys apart from ordinary custom slots. getInv adds the same
		// offset to recognise them.
		list.put(leftArrowSlot + 64, leftArrow);
		list.put(rightArrowSlot + 64, rightArrow);
		cItems.get(plugin).put(invConfigName, list);
		// Numbers are stored as text and parsed back in getInv.
		info.put("Name", invName);
		info.put("ListRows", String.valueOf(listRows));
		info.put("CustomRows", String.valueOf(customRows));
		info.put("LeftArrowSlot", String.valueOf(leftArrowSlot));
		info.put("RightArrowSlot", String.valueOf(rightArrowSlot));
		map.get(plugin).put(invConfigName, info);
	}

	/**
	 *
	 * @param plugin
	 *            Use "this" or "<your plugin.onEnable()> this" instead of
	 *            specific plugin
	 * @param invConfigName
	 *            Name that you put on createInv method
	 * @param listItems
	 *            Items to display paged in the list
	 */
	public void setList(Plugin plugin, String invConfigName, List<ItemStack> listItems) {
		// getInv returns null for this name until a list has been set.
		lists.get(plugin).put(invConfigName, listItems);
	}

	/**
	 *
	 * @param plugin
	 *            Use "this" or "<your plugin.onEnable()> this" instead of
	 *            specific plugin
	 * @param invConfigName
	 *            Name that you put on createInv method
	 * @param customSlots
	 *            HashMap<Integer, ItemStack> with slots and items to create
	 *            custom items inside the inventory
	 */
	public void setCustomItems(Plugin plugin, String invConfigName, HashMap<Integer, ItemStack> customSlots) {
		// Adds to the items from createInv and overwrites entries with the same slot. createInv
		// must already have run for this name.
		for (int i : customSlots.keySet())
			cItems.get(plugin).get(invConfigName).put(i, customSlots.get(i));
	}

	/**
	 * Generate inventory with all inputs
	 *
	 * @param plugin
	 *            Use "this" or "<your plugin.onEnable()> this" instead of
	 *            specific plugin
	 * @param invConfigName
	 *            Config's name of inventory that deserves to display (Look
	 *            previous methods)
	 * @param page
	 *            Index that displays in top from inventory
	 */
	public Inventory getInv(Plugin plugin, String invConfigName, int page) {
		HashMap<String, String> info = map.get(plugin).get(invConfigName);
		List<ItemStack> listItems = lists.get(plugin).get(invConfigName);
		if (listItems != null) {
			HashMap<Integer, ItemStack> customItems = cItems.get(plugin).get(invConfigName);
			int size, listRows, customRows, fpage = page, max;
			listRows = Integer.valueOf(info.get("ListRows"));
			customRows = Integer.valueOf(info.get("CustomRows"));
			size = listRows + customRows;
			// For example, 20 items over 2 list rows (18 per page) gives 1.11 + 0.99, which
			// truncates to 2 pages. 36 items gives exactly 2, and an empty list gives 0.
			max = (int) ((double) listItems.size() / (listRows * 9) + 0.99);
			// Only pages above the last are pulled back. With an empty list the requested page is
			// kept.
			if (max != 0 && fpage > max)
				fpage = max;
			// The title ends in " page/max", for example "Shop 2/3". onInvInteract reads the page
			// back from the last word before the last "/".
			Inventory inv = Bukkit.createInventory(null, (9 * size),
					info.get("Name").replace("{page}", String.valueOf(fpage)) + " " + fpage + "/" + max);
			if (customItems != null)
				for (int i : customItems.keySet())
					if (i == Integer.parseInt(info.get("LeftArrowSlot")) + 64) {
						// The previous arrow shows only after page 1, and the next arrow only
						// before the last page.
						if (fpage > 1)
							inv.setItem(i - 64, customItems.get(i));
					} else if (i == Integer.parseInt(info.get("RightArrowSlot")) + 64) {
						if (fpage < max)
							inv.setItem(i - 64, customItems.get(i));
					} else
						inv.setItem(i, customItems.get(i));
			// Each page shows listRows * 9 items, placed from slot 0
			int ipos = (9 * listRows) * (fpage - 1), pos = 0;
			for (ItemStack i : listItems) {
				// For page 2 with 2 list rows, items 18 to 35 go to slots 0 to 17.
				if (pos >= ipos)
					if (pos < (9 * listRows) * fpage)
						inv.setItem(pos - ipos, i);
				pos++;
			}
			// Click handling matches titles of any page against each name built here.
			invs.get(plugin).put(invConfigName, inv);
			return inv;
		}
		return null;
	}

	@EventHandler
	public void onInvInteract(InventoryClickEvent e) {
		// Colour codes are stripped so both titles are compared as plain text.
		String cInv = ChatColor.stripColor(e.getInventory().getName());
		String[] titleWords = cInv.replaceAll("/[^/]*$", "").split(" ");
		// Reacts only to clicks in the top inventory on a non-air item whose title matches a
		// stored inventory.
		for (Plugin pl : invs.keySet())
			for (String invCName : invs.get(pl).keySet())
				if (e.getClickedInventory() == e.getInventory() && (ChatColor.stripColor(map.get(pl).get(invCName)
						.get("Name")).replace("{page}", titleWords[titleWords.length - 1]) + " "
						+ cInv.substring(cInv.lastIndexOf(" ") + 1)).equals(cInv))
					if (e.getCurrentItem() != null)
						if (e.getCurrentItem().getType() != Material.AIR) {
							// Cancelled so the item stays in place. InvInteract listeners decide
							// what the click does.
							e.setCancelled(true);
							Bukkit.getPluginManager()
									.callEvent(new InvInteract(invCName, e.getClickedInventory(), e.getInventory(),
											e.getClick(), e.getCurrentItem(), (Player) e.getWhoClicked(), pl,
											Integer.valueOf(titleWords[titleWords.length - 1]), e.getSlot()));
							// Only the first matching inventory per plugin fires the event
							break;
						}
	}
}
