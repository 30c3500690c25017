// Stand-in for the server's own copy of a furnace recipe.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.inventory.FurnaceRecipe;

public class CraftFurnaceRecipe extends FurnaceRecipe {
	public CraftFurnaceRecipe(FurnaceRecipe recipe) {
		super(recipe.getKey(), recipe.getResult(), recipe.getInput().getType(), recipe.getExperience(), recipe.getCookingTime());
	}
}
