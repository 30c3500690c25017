// Stand-in for Bukkit's ItemMeta: only the display name.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String displayName;

	public ItemMeta(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}
}
