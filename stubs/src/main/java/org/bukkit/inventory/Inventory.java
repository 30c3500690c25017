// Stand-in for a Bukkit inventory: its holder, title and slots.
package org.bukkit.inventory;

/**
 * A plain class here; Bukkit's Inventory is an interface.
 */
public class Inventory {
	final String title;
	private final InventoryHolder holder;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
}
