// Stand-in for Bukkit's FurnaceRecipe.
package org.bukkit.inventory;

import org.bukkit.*;

public class FurnaceRecipe extends CookingRecipe {
	public FurnaceRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
		super(key, result, source, experience, cookingTime);
	}
}
