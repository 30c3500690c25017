// Stand-in for Bukkit's RecipeChoice: only an exact item.
package org.bukkit.inventory;

public interface RecipeChoice {
	ItemStack getItemStack();

	class ExactChoice implements RecipeChoice {
		private final ItemStack item;

		public ExactChoice(ItemStack item) {
			this.item = item;
		}

		public ItemStack getItemStack() {
			return item;
		}
	}
}
