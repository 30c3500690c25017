// Stand-in for the server's own copy of a shaped recipe: like a real server, it letters the grid's cells a, b, c… row by row.
package org.bukkit.craftbukkit.inventory;

import java.util.Map;

import org.bukkit.inventory.*;

public class CraftShapedRecipe extends ShapedRecipe {
	public CraftShapedRecipe(ShapedRecipe recipe) {
		super(recipe.getKey(), recipe.getResult());
		String[] shape = recipe.getShape();
		Map<Character, ItemStack> ingredients = recipe.getIngredientMap();
		String cells = String.join("", shape);
		String[] rows = new String[shape.length];
		for (int row = 0; row < shape.length; row++) {
			rows[row] = "abcdefghi".substring(row * shape[0].length(), (row + 1) * shape[0].length());
		}
		shape(rows);
		for (int cell = 0; cell < cells.length(); cell++) {
			ItemStack ingredient = ingredients.get(cells.charAt(cell));
			if (ingredient != null) {
				setIngredient((char) ('a' + cell), new RecipeChoice.ExactChoice(ingredient));
			}
		}
	}
}
