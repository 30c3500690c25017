// Stand-in for Bukkit's CookingRecipe.
package org.bukkit.inventory;

import org.bukkit.*;

public abstract class CookingRecipe implements Recipe {
	private final NamespacedKey key;
	private final ItemStack result;
	private final ItemStack input;
	private final float experience;
	private final int cookingTime;

	/**
	 * Only a Material source here; Bukkit also accepts a RecipeChoice.
	 */
	public CookingRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
		this.key = key;
		this.result = result;
		this.input = new ItemStack(source);
		this.experience = experience;
		this.cookingTime = cookingTime;
	}

	public NamespacedKey getKey() {
		return key;
	}

	public ItemStack getResult() {
		return result;
	}

	public ItemStack getInput() {
		return input;
	}

	public float getExperience() {
		return experience;
	}

	public int getCookingTime() {
		return cookingTime;
	}
}
