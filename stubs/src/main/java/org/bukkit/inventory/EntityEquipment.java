// Stand-in for Bukkit's EntityEquipment: only the item in hand (AIR when the hand is empty).
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack stack) {
		// Null is stored as is; Bukkit reads back AIR.
		itemInHand = stack;
	}
}
