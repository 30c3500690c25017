/*
 * Keeps GUI builders by id and opens them for players. A click in any inventory held by a
 * GUIIdentifier is cancelled and fired again as a GUIClickEvent. One lazily made instance holds
 * both maps.
 */
package vb.$waila;

import java.util.HashMap;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GUIManager implements Listener {
	private static GUIManager instance;
	private final HashMap<String, Function<Player, Inventory>> builders = new HashMap<>();
	private final HashMap<String, Inventory> inventories = new HashMap<>();

	public static GUIManager getInstance() {
		if (instance == null) {
			instance = new GUIManager();
		}
		return instance;
	}

	public void register(String id, Function<Player, Inventory> builder, boolean createOnce) {
		// With createOnce, the first opener's inventory is cached under the id and shared by every
		// later player; otherwise each open builds a new one.
		builders.put(id, createOnce ? player -> inventories.computeIfAbsent(id, key -> builder.apply(player)) : builder);
	}

	public void open(String id, Player player) {
		player.openInventory(builders.get(id).apply(player));
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getInventory().getHolder() instanceof GUIIdentifier) {
			event.setCancelled(true);
			Bukkit.getPluginManager().callEvent(new GUIClickEvent(((GUIIdentifier) event.getInventory().getHolder()).getID(), event.getRawSlot(), event.getWhoClicked()));
		}
	}
}
