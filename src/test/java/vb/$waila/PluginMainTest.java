/*
 * Runs the WAILA plugin on the stub server and checks what one player sees: the boss bar for what
 * is in sight, the recipe viewer that a sneaking right-click opens, action-bar messages,
 * update-check log lines and saved data.
 */
package vb.$waila;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginMainTest {
	private static final Logger logger = Logger.getLogger("WAILA");
	private static final List<String> log = new ArrayList<>();

	static {
		// Records every WAILA log message; add returns true, so no record is dropped.
		logger.setFilter(record -> log.add(record.getMessage()));
	}

	/**
	 * JUnit gives each test a new empty folder, so no file carries over between tests.
	 */
	@TempDir
	File plugins;
	private final World world = new World();
	private final Player player = new Player("Steve", new Location(world, 0.5, 0, 0.5, -90, 0));
	/**
	 * Eyes at y 1.62 give block row 1. In the stub, yaw -90 faces +x and reaches this block, 180
	 * faces -z and 0 faces +z.
	 */
	private final Block block = world.getBlockAt(3, 1, 0);
	private Server server;

	private void start() throws ReflectiveOperationException {
		log.clear();
		server = new Server(plugins, getClass().getClassLoader());
		server.join(player);
	}

	private BossBar look(float yaw, float pitch) {
		player.teleport(new Location(world, 0.5, 0, 0.5, yaw, pitch));
		// Ten scheduler ticks let any tasks the plugin scheduled run before the bar is read.
		server.tick(10);
		return Bukkit.getBossBar(NamespacedKey.fromString("bossbar"));
	}

	private Inventory rightClick(Material type) {
		block.setType(type);
		player.rightClick();
		return player.getOpenInventory() == null ? null : player.getOpenInventory().getTopInventory();
	}

	private void addFurnaceRecipe() {
		Bukkit.addRecipe(new ShapedRecipe(NamespacedKey.fromString("furnace"), new ItemStack(Material.FURNACE)).shape("###", "# #", "###").setIngredient('#', Material.COBBLESTONE));
	}

	@Test
	void startWritesTheConfigAndLogsWhetherANewerVersionIsOut() throws Exception {
		try {
			System.setProperty("spigot.latest-version", "1.0");
			start();
			assertTrue(new File(plugins, "WAILA/config.yml").isFile());
			assertTrue(log.contains("§rRunning §aWAILA§r on §a1.0§r version. (Latest)"));
			System.setProperty("spigot.latest-version", "1.1");
			start();
			assertTrue(log.contains("§rA new plugin version has been detected. (§a1.1§r)"));
			System.clearProperty("spigot.latest-version");
			start();
			assertTrue(log.contains("§rRunning §aWAILA§r on §a1.0§r version. (Latest)"));
		} finally {
			// Cleared in finally so a failing assert cannot carry the property over to later
			// tests.
			System.clearProperty("spigot.latest-version");
		}
	}

	@Test
	void bossBarNamesTheBlockInSightWithToolIconAndBreakProgress() throws Exception {
		start();
		block.setType(Material.STONE);
		player.getEquipment().setItemInHand(new ItemStack(Material.WOODEN_PICKAXE));
		// The arrow's box (x 2 to 3) lies on the sight line before the stone, yet the title must
		// still name the stone.
		new Entity(new Location(world, 2.5, 0, 0.5, 0, 0), EntityType.ARROW);
		BossBar bar = look(-90, 0);
		assertEquals("§a✔ §fStone", bar.getTitle());
		// The preferred tool makes the stub's speed 4 / 1.5 / 30 ≈ 0.0889.
		assertEquals(block.getBreakSpeed(player), bar.getProgress(), 1e-6);
		assertTrue(bar.getPlayers().contains(player));
		server.quit(player);
		assertFalse(look(-90, 0).getPlayers().contains(player));
		server.join(player);
		assertTrue(look(-90, 0).getPlayers().contains(player));
	}

	@Test
	void bossBarShowsToolIconsCropGrowthAndDrops() throws Exception {
		start();
		block.setType(Material.STONE);
		world.getBlockAt(0, 1, -3).setType(Material.BEDROCK);
		world.getBlockAt(0, 1, 3).setType(Material.WHEAT);
		((Ageable) world.getBlockAt(0, 1, 3).getBlockData()).setAge(4);
		// An empty hand is not the stone's pickaxe, hence the red cross.
		assertEquals("§c✘ §fStone", look(-90, 0).getTitle());
		assertEquals("§4⛔ §fBedrock", look(180, 0).getTitle());
		assertEquals(0, look(180, 0).getProgress());
		// Age 4 of the wheat's maximum 7 is 4 / 7 ≈ 57.1%, shown as 57%.
		assertEquals("§fWheat §7(§a57%§7)", look(0, 0).getTitle());
		player.setSneaking(true);
		// Sneaking shows drops: none by hand, one stone with the pickaxe.
		assertEquals("§fStone §7drops: §enothing", look(-90, 0).getTitle());
		player.getEquipment().setItemInHand(new ItemStack(Material.WOODEN_PICKAXE));
		assertEquals("§fStone §7drops: §eStone x1", look(-90, 0).getTitle());
	}

	@Test
	void bossBarShowsAMobsHealthIgnoresPlayersAndLeavesWhenNothingIsInSight() throws Exception {
		start();
		LivingEntity zombie = (LivingEntity) world.spawnEntity(new Location(world, 2.5, 0, 0.5, 0, 0), EntityType.ZOMBIE);
		zombie.setHealth(13);
		BossBar bar = look(-90, 0);
		assertEquals("§fZombie §c13/20", bar.getTitle());
		// Health 13 of 20 gives progress 13 / 20 = 0.65.
		assertEquals(0.65, bar.getProgress(), 1e-6);
		// With Alex's box (x 1.3 to 2.3) first on the sight line, the title keeps 13/20 even
		// though the zombie's health is now 5.
		new Player("Alex", new Location(world, 1.8, 0, 0.5, 0, 0));
		zombie.setHealth(5);
		assertEquals("§fZombie §c13/20", look(-90, 0).getTitle());
		assertTrue(bar.getPlayers().contains(player));
		// Nothing is above, so the bar lists no players.
		assertTrue(look(0, -90).getPlayers().isEmpty());
	}

	@Test
	void sneakingRightClickShowsTheRecipeAndTheExitSlotClosesIt() throws Exception {
		start();
		addFurnaceRecipe();
		player.setSneaking(true);
		Inventory gui = rightClick(Material.FURNACE);
		InventoryView view = player.getOpenInventory();
		assertEquals("§8Recipe: Furnace", view.getTitle());
		// The grid maps to slots 10–12, 19–21 and 28–30 of the nine-wide GUI; the empty centre,
		// slot 20, holds a pane, the result sits at 24 and the barrier at 49.
		for (int slot : new int[] {10, 11, 12, 19, 21, 28, 29, 30}) {
			assertEquals(Material.COBBLESTONE, gui.getItem(slot).getType());
		}
		assertEquals(Material.LIGHT_GRAY_STAINED_GLASS_PANE, gui.getItem(20).getType());
		assertEquals(Material.FURNACE, gui.getItem(24).getType());
		assertEquals(Material.BARRIER, gui.getItem(49).getType());
		// A click on an ingredient must leave the view open and the item in place.
		player.click(10);
		assertSame(view, player.getOpenInventory());
		assertEquals(Material.COBBLESTONE, gui.getItem(10).getType());
		player.click(49);
		assertNull(player.getOpenInventory());
	}

	@Test
	void recipeViewerLaysOutTwoByTwoShapelessAndFurnaceRecipes() throws Exception {
		start();
		Bukkit.addRecipe(new ShapedRecipe(NamespacedKey.fromString("crafting_table"), new ItemStack(Material.CRAFTING_TABLE)).shape("##", "##").setIngredient('#', Material.OAK_PLANKS));
		Bukkit.addRecipe(new ShapelessRecipe(NamespacedKey.fromString("oak_planks"), new ItemStack(Material.OAK_PLANKS)).addIngredient(Material.OAK_LOG));
		Bukkit.addRecipe(new FurnaceRecipe(NamespacedKey.fromString("stone"), new ItemStack(Material.STONE), Material.COBBLESTONE, 0.1f, 200));
		player.setSneaking(true);
		Inventory gui = rightClick(Material.CRAFTING_TABLE);
		// 2×2 and shapeless grids also start at slot 10.
		assertEquals(Material.OAK_PLANKS, gui.getItem(10).getType());
		assertEquals(Material.RED_STAINED_GLASS_PANE, gui.getItem(45).getType());
		assertEquals(Material.OAK_LOG, rightClick(Material.OAK_PLANKS).getItem(10).getType());
		gui = rightClick(Material.STONE);
		// The furnace recipe puts its input at 11 and coal at 29.
		assertEquals(Material.COBBLESTONE, gui.getItem(11).getType());
		assertEquals(Material.COAL, gui.getItem(29).getType());
		ItemStack plank = new ItemStack(Material.OAK_PLANKS);
		ItemMeta meta = plank.getItemMeta();
		meta.setDisplayName("Plank");
		plank.setItemMeta(meta);
		// An exact-choice ingredient, here a renamed plank, still shows as its material at slot
		// 10.
		Bukkit.addRecipe(new ShapedRecipe(NamespacedKey.fromString("oak_log"), new ItemStack(Material.OAK_LOG)).shape("#").setIngredient('#', new RecipeChoice.ExactChoice(plank)));
		assertEquals(Material.OAK_PLANKS, rightClick(Material.OAK_LOG).getItem(10).getType());
	}

	@Test
	void recipeViewerOpensOnlyForARecipeOfAnUnblockedBlockWhileSneakingWithAnEmptyHand() throws Exception {
		start();
		addFurnaceRecipe();
		Bukkit.addRecipe(new ShapelessRecipe(NamespacedKey.fromString("tnt"), new ItemStack(Material.TNT)).addIngredient(Material.COBBLESTONE));
		player.setSneaking(true);
		assertNull(rightClick(Material.DIRT));
		assertEquals("There is no recipe for Dirt", player.getActionBar());
		// TNT has a recipe yet is reported as blocked; a held item, or not sneaking, also keeps
		// the viewer shut.
		assertNull(rightClick(Material.TNT));
		assertEquals("Tnt is blocked", player.getActionBar());
		player.getEquipment().setItemInHand(new ItemStack(Material.WOODEN_PICKAXE));
		assertNull(rightClick(Material.FURNACE));
		player.getEquipment().setItemInHand(new ItemStack(Material.AIR));
		player.setSneaking(false);
		assertNull(rightClick(Material.FURNACE));
	}

	@Test
	void stopSavesWhatTheRecipeViewerKeptForThePlayer() throws Exception {
		start();
		addFurnaceRecipe();
		player.setSneaking(true);
		rightClick(Material.FURNACE);
		// Shutdown disables the plugin, which writes the player's file named by UUID.
		server.shutdown();
		String data = Files.readString(new File(plugins, "WAILA/PlayerData/" + player.getUniqueId() + ".yml").toPath());
		// Only the text before @ is matched, because the identity hash code after it changes each
		// run.
		assertTrue(data.contains("IngredientsGui: org.bukkit.craftbukkit.inventory.CraftShapedRecipe@"));
		assertTrue(data.contains("ItemGui: org.bukkit.block.Block@"));
	}
}
