// Stand-in for Bukkit's ShapelessRecipe.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;

public class ShapelessRecipe implements Recipe {
	private final NamespacedKey key;
	private final ItemStack result;
	private final List<ItemStack> ingredients = new ArrayList<>();

	public ShapelessRecipe(NamespacedKey key, ItemStack result) {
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
	 * No limit on count here, unlike Bukkit, which rejects more than nine ingredients.
	 */
	public ShapelessRecipe addIngredient(Material ingredient) {
		ingredients.add(new ItemStack(ingredient));
		return this;
	}

	public List<ItemStack> getIngredientList() {
		return new ArrayList<>(ingredients);
	}
}
