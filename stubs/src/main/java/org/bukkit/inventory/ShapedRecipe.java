// Stand-in for Bukkit's ShapedRecipe: rows of letters, and the item that each letter stands for (none for a space).
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;

public class ShapedRecipe implements Recipe {
	private final NamespacedKey key;
	private final ItemStack result;
	private String[] rows;
	private HashMap<Character, ItemStack> ingredients = new HashMap<>();

	public ShapedRecipe(NamespacedKey key, ItemStack result) {
		this.key = key;
		this.result = result;
	}

	public NamespacedKey getKey() {
		return key;
	}

	public ItemStack getResult() {
		return result;
	}

	/**
	 * No checks here; Bukkit rejects more than three rows or columns, or uneven rows.
	 */
	public ShapedRecipe shape(String... shape) {
		HashMap<Character, ItemStack> shaped = new HashMap<>();
		for (String row : shape) {
			for (char letter : row.toCharArray()) {
				shaped.put(letter, ingredients.get(letter));
			}
		}
		rows = shape;
		ingredients = shaped;
		return this;
	}

	public String[] getShape() {
		return rows;
	}

	/**
	 * Unlike Bukkit, accepts letters absent from the shape.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, new ItemStack(ingredient));
		return this;
	}

	public ShapedRecipe setIngredient(char key, RecipeChoice ingredient) {
		ingredients.put(key, ingredient.getItemStack());
		return this;
	}

	public Map<Character, ItemStack> getIngredientMap() {
		return new HashMap<>(ingredients);
	}
}
