// Stand-in for Bukkit's static access to the running server (org.bukkit.Server, also a stand-in).
package org.bukkit;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.boss.*;
import org.bukkit.craftbukkit.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

	/**
	 * Color, style and flags are ignored in this stub, unlike Bukkit, where the bar takes them.
	 */
	public static BossBar createBossBar(NamespacedKey key, String title, BarColor color, BarStyle style, BarFlag... flags) {
		BossBar bar = new BossBar(title);
		server.bossBars.put(key.toString(), bar);
		return bar;
	}

	public static BossBar getBossBar(NamespacedKey key) {
		return server.bossBars.get(key.toString());
	}

	// The server keeps its own copy of a recipe, of its own class, as a real server does.
	public static boolean addRecipe(Recipe recipe) {
		if (recipe instanceof ShapedRecipe) {
			return server.recipes.add(new CraftShapedRecipe((ShapedRecipe) recipe));
		}
		if (recipe instanceof ShapelessRecipe) {
			return server.recipes.add(new CraftShapelessRecipe((ShapelessRecipe) recipe));
		}
		return server.recipes.add(new CraftFurnaceRecipe((FurnaceRecipe) recipe));
	}

	public static List<Recipe> getRecipesFor(ItemStack result) {
		return server.recipes.stream().filter(recipe -> recipe.getResult().getType() == result.getType()).collect(Collectors.toList());
	}
}
