// Example: does the server's part for the plug-in jar named on the command line, on the stand-in server: a small world, a few recipes,
// and one player who joins, looks around, sneaks, opens the recipe viewer and leaves it; then the server stops.
package example;

import java.io.File;
import java.net.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.block.data.Ageable;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class Example {
	private static final World world = new World();
	private static final Player steve = new Player("Steve", new Location(world, 0.5, 0, 0.5, 0, 0));
	private static Server server;

	public static void main(String[] args) throws Exception {
		server = new Server(new File("plugins"), new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Example.class.getClassLoader()));
		world.getBlockAt(3, 1, 0).setType(Material.STONE);
		world.getBlockAt(0, 1, -3).setType(Material.BEDROCK);
		world.getBlockAt(-3, 1, 0).setType(Material.FURNACE);
		world.getBlockAt(0, -1, 0).setType(Material.DIRT);
		world.getBlockAt(0, 1, 3).setType(Material.WHEAT);
		((Ageable) world.getBlockAt(0, 1, 3).getBlockData()).setAge(4);
		((LivingEntity) world.spawnEntity(new Location(world, -1.5, 0, 2.5, 0, 0), EntityType.ZOMBIE)).setHealth(13);
		new Player("Alex", new Location(world, 2.5, 0, 2.5, 0, 0));
		Bukkit.addRecipe(new ShapedRecipe(NamespacedKey.fromString("furnace"), new ItemStack(Material.FURNACE)).shape("###", "# #", "###").setIngredient('#', Material.COBBLESTONE));
		Bukkit.addRecipe(new FurnaceRecipe(NamespacedKey.fromString("stone"), new ItemStack(Material.STONE), Material.COBBLESTONE, 0.1f, 200));

		server.join(steve);
		look("at stone, empty hand", -90, 0);
		steve.getEquipment().setItemInHand(new ItemStack(Material.WOODEN_PICKAXE));
		look("at stone, wooden pickaxe", -90, 0);
		look("at bedrock", 180, 0);
		look("at wheat", 0, 0);
		look("at a zombie", 45, 0);
		look("at another player", -45, 0);
		look("at the sky", 0, -90);
		steve.setSneaking(true);
		look("sneaking at stone, wooden pickaxe", -90, 0);
		steve.getEquipment().setItemInHand(new ItemStack(Material.AIR));
		look("sneaking at stone, empty hand", -90, 0);

		look("sneaking down at dirt, empty hand", 0, 90);
		steve.rightClick();
		System.out.println("right-click: action bar \"" + steve.getActionBar() + "\"");
		look("sneaking at the furnace, empty hand", 90, 0);
		steve.rightClick();
		Inventory gui = steve.getOpenInventory().getTopInventory();
		System.out.println("right-click: inventory \"" + steve.getOpenInventory().getTitle() + "\" opens, with (glass panes left out):");
		for (int slot = 0; slot < gui.getSize(); slot++) {
			String name = gui.getItem(slot).getItemMeta().getDisplayName();
			if (!gui.getItem(slot).getType().name().endsWith("GLASS_PANE")) {
				System.out.println("  slot " + slot + ": " + gui.getItem(slot).getType() + (name == null ? "" : " \"" + name + "\""));
			}
		}
		steve.click(49);
		System.out.println("click on slot 49: open inventory " + steve.getOpenInventory());

		server.shutdown();
		File data = new File("plugins/WAILA/PlayerData/" + steve.getUniqueId() + ".yml");
		System.out.println("server stopped; " + data + ":\n" + Files.readString(data.toPath()));
		// A real server's process ends when it stops; bStats keeps a thread of its own running until then.
		System.exit(0);
	}

	private static void look(String what, float yaw, float pitch) {
		steve.teleport(new Location(world, 0.5, 0, 0.5, yaw, pitch));
		server.tick(10);
		BossBar bar = Bukkit.getBossBar(NamespacedKey.fromString("bossbar"));
		System.out.printf("looks %s: boss bar \"%s\", progress %.3f%s%n", what, bar.getTitle(), bar.getProgress(), bar.getPlayers().contains(steve) ? "" : ", not shown");
	}
}
