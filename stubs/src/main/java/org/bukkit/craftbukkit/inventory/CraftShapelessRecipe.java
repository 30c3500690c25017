// Stand-in for the server's own copy of a shapeless recipe.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.inventory.ShapelessRecipe;

public class CraftShapelessRecipe extends ShapelessRecipe {
	public CraftShapelessRecipe(ShapelessRecipe recipe) {
		super(recipe.getKey(), recipe.getResult());
		recipe.getIngredientList().forEach(ingredient -> addIngredient(ingredient.getType()));
	}
}
