// Stand-in for Bukkit's ItemStack: a type, an amount and a display name, printed as Bukkit prints them.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : new ItemMeta(displayName);
	}

	/**
	 * A null meta throws here; Bukkit's takes null as clearing the meta.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		displayName = itemMeta.getDisplayName();
		return true;
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + " x " + amount + (displayName == null ? "" : ", UNSPECIFIC_META:{meta-type=UNSPECIFIC, display-name=" + displayName + "}") + "}";
	}
}
