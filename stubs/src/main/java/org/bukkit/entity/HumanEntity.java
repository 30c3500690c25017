// Stand-in for a Bukkit human entity: the inventory that it has open.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.*;

public class HumanEntity extends LivingEntity {
	private InventoryView openInventory;

	public HumanEntity(Location location, EntityType type) {
		super(location, type);
	}

	public InventoryView openInventory(Inventory inventory) {
		return openInventory = new InventoryView(inventory, this);
	}

	/**
	 * Calls no InventoryCloseEvent, unlike a real server.
	 */
	public void closeInventory() {
		openInventory = null;
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}
}
