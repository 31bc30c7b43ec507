/*
 * Loads the main class named in plugin.yml by reflection and enables it, then enables a Client
 * plug-in that registers with IPApi and builds a paged "shop" of paper items with arrows at slots
 * 18 and 26 and a barrier at 22. It opens page 1 for the static player, then fires a left click
 * for each slot argument on whatever that player has open. When an InvInteract reaches Client and
 * the clicked item is one of its arrows, Client opens the adjacent page, so later clicks land on
 * the new page.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.obmevex.inventoryPaged.IPApi;
import me.obmevex.inventoryPaged.events.InvInteract;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads the plug-in from plugin.yml as a server does, then uses it as a client plug-in does.
 * Arguments: inventory name, number of list items, slots to click.
 */
public class Example {
	static final Player player = new Player("Steve");

	static class Client extends JavaPlugin implements Listener {
		/**
		 * Both arrows have the same material, so they must be two separate objects: onInteract
		 * tells them apart only by identity.
		 */
		final ItemStack left = new ItemStack(Material.ARROW), right = new ItemStack(Material.ARROW);
		final String name;
		final int count;

		Client(String name, int count) {
			this.name = name;
			this.count = count;
		}

		@Override
		public void onEnable() {
			// Registration comes before createInv; the test shows that registering again drops
			// existing inventories.
			IPApi.getApi().registerPlugin(this);
			Bukkit.getPluginManager().registerEvents(this, this);
			IPApi.getApi().createInv(this, "shop", name, 2, 1, left, 18, right, 26);
			List<ItemStack> items = new ArrayList<ItemStack>();
			for (int i = 0; i < count; i++)
				items.add(new ItemStack(Material.PAPER, i + 1));
			IPApi.getApi().setList(this, "shop", items);
			HashMap<Integer, ItemStack> custom = new HashMap<Integer, ItemStack>();
			// Slot 22 lies in the single custom row, slots 18 to 26 of the 27-slot page.
			custom.put(22, new ItemStack(Material.BARRIER));
			IPApi.getApi().setCustomItems(this, "shop", custom);
		}

		@EventHandler
		public void onInteract(InvInteract e) {
			ItemStack it = e.getClickedItem();
			System.out.println("  InvInteract " + e.getInvConfigName() + ": page " + e.getCurrentPage() + ", slot "
					+ e.getSlot() + ", " + show(it));
			// The page is computed from the event's page, so page 2's right arrow opens page 3.
			if (it == right)
				open(this, e.getCurrentPage() + 1);
			else if (it == left)
				open(this, e.getCurrentPage() - 1);
		}
	}

	static void open(Client client, int page) {
		// Replaces the player's view, which main reads to aim the next click.
		Inventory inv = player.openInventory(IPApi.getApi().getInv(client, "shop", page)).getTopInventory();
		System.out.println(player.getName() + " sees \"" + inv.getName() + "\"");
		for (int slot = 0; slot < inv.getSize(); slot++)
			if (inv.getItem(slot) != null)
				System.out.println("  slot " + slot + ": " + show(inv.getItem(slot)));
	}

	static String show(ItemStack item) {
		return item.getType() + " x" + item.getAmount();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("usage: Example <inventory name> <list items> [slot to click ...]");
			return;
		}
		// Stays null if plugin.yml has no main entry; the loop keeps the last such line.
		String main = null;
		BufferedReader yml = new BufferedReader(
				new InputStreamReader(Example.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		// substring(5) drops "main:", so "main: a.b.C" yields "a.b.C", whose no-argument
		// constructor is called before onEnable, as a server would.
		for (String line; (line = yml.readLine()) != null;)
			if (line.startsWith("main:"))
				main = line.substring(5).trim();
		((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
		Client client = new Client(args[0], Integer.parseInt(args[1]));
		// Runs after the main class is enabled, because it calls IPApi.getApi().
		client.onEnable();
		open(client, 1);
		for (int i = 2; i < args.length; i++) {
			int slot = Integer.parseInt(args[i]);
			// Read anew for each click, so a click that turned the page aims the next slot at the
			// new page.
			Inventory top = player.getOpenInventory().getTopInventory();
			InventoryClickEvent click = new InventoryClickEvent(player, top, top, slot, ClickType.LEFT);
			System.out.println("click slot " + slot + " of \"" + top.getName() + "\"");
			// Handlers run synchronously here, so any page opened by onInteract is in place before
			// the next loop pass.
			Bukkit.getPluginManager().callEvent(click);
			System.out.println("  cancelled: " + click.isCancelled());
		}
	}
}
