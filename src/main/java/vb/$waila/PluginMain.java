/*
 * Shows each joined player a boss bar describing what they look at: a damageable non-player entity
 * with its health, or a block with a mining icon and break-speed progress, its drops while
 * sneaking, or a growth percentage for blocks listed under the crops config key.
 * Sneak-right-clicking a block with an empty hand stores that block and its first recipe as
 * per-player data, then opens the "RecipeSeer" GUI, whose builder reads both values back to lay
 * out the ingredients. On enable it registers listeners, writes the default config, starts metrics
 * and logs whether the update endpoint reports a different version. On disable it saves all player
 * data. Text from the config goes through a shared colour pipeline: '&' codes and #RRGGBB hex
 * become legacy section-sign codes.
 */
package vb.$waila;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.CookingRecipe;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PluginMain extends JavaPlugin implements Listener{
	/**
	 * Set at the start of onEnable and read through getInstance by every static helper, so those
	 * helpers only work once the plugin is enabled.
	 */
	private static PluginMain instance;
	/**
	 * Captures the six hex digits of a #RRGGBB colour. The colour pipeline first turns each '&'
	 * into '§', because translateAlternateColorCodes on a one-character "&" has nothing after it
	 * to translate and returns "&" unchanged. It then rewrites "#FF8800" to "&x&F&F&8&8&0&0", and
	 * the outer translateAlternateColorCodes turns that into "§x§f§f§8§8§0§0".
	 */
	public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");
	
	@Override
	public void onEnable() {
		// Assigned before anything else, because getInstance is called throughout the rest of this
		// method and inside the GUI builder.
		instance = this;
		getServer().getPluginManager().registerEvents(this, this);

		// Writes the bundled config only if none exists, so the config keys read later resolve on
		// a first run.
		saveDefaultConfig();


		// Metrics and the update check share one try block. Any exception is printed and enabling
		// continues, so a failed network call never stops the listeners below from being
		// registered.
		try {

			int pluginId = 16549;
			new Metrics(getInstance(), pluginId);

			String resourceId = "105587";

			// Both update helpers read the endpoint over the network while the plugin is enabling.
			// When an update is found, the endpoint is read a second time to print the remote
			// version.
			if(hasSpigotUpdate(resourceId)){
				// Logger messages carry '§' colour codes directly, not '&' codes.
				getInstance().getLogger().info("§rRunning §a" + getInstance().getDescription().getName() + "§r on §a" + getInstance().getDescription().getVersion() + "§r version.");
				getInstance().getLogger().info("§rA new plugin version has been detected. (§a" + getSpigotVersion(resourceId) + "§r)");
				getInstance().getLogger().info("§rDownload it at§8: §ahttps://www.spigotmc.org/resources/" + resourceId + "/" + resourceId + "/");
			} else {
				getInstance().getLogger().info("§rRunning §a" + getInstance().getDescription().getName() + "§r on §a" + getInstance().getDescription().getVersion() + "§r version. (Latest)");
			}
		} catch(Exception e){
			e.printStackTrace();
		}

		getServer().getPluginManager().registerEvents(PlayerDataManager.getInstance(), this);
		getServer().getPluginManager().registerEvents(GUIManager.getInstance(), this);
		// The builder gets the player whose data was stored by onPlayerInteract. It returns the
		// filled 54-slot inventory, or null if any step throws. It depends on the "ItemGui" key
		// holding a Block and on "IngredientsGui" holding a Recipe.
		GUIManager.getInstance().register("RecipeSeer", player -> {
			try {
				int ingredientSlot = 0;
				Object materialName = null;
				// The title replaces %item% with the block's material name, capitalised. For
				// example OAK_PLANKS gives "O" plus "ak planks", which is "Oak planks". The result
				// then goes through the hex colour pipeline.
				Inventory gui = Bukkit.createInventory(new GUIIdentifier("RecipeSeer"), 54, ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("recipe-search.gui-title")).replace(String.valueOf("%item%"), String.valueOf((String.valueOf(((Block) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "ItemGui")).getBlockData().getMaterial()).toUpperCase().substring(0, 1)) + String.valueOf(String.valueOf(((Block) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "ItemGui")).getBlockData().getMaterial()).toLowerCase().replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1)))).replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
				// Slots 0 to 44 are filled with the main-block material and slots 45 to 53 with
				// the bottom-line material. Each gets a blank name so no tooltip shows.
				// Material.getMaterial gives null for a config name that matches no enum constant.
				for (int slot = 0; slot < 45; slot++) {
					gui.setItem(slot, getNamedItem(Material.getMaterial(String.valueOf((Object) getInstance().getConfig().get("recipe-search.gui-main-block"))), " "));
				}
				for (int slot = 0; slot < 9; slot++) {
					gui.setItem(45 + slot, getNamedItem(Material.getMaterial(String.valueOf((Object) getInstance().getConfig().get("recipe-search.gui-bottom-line"))), " "));
				}
				// Slot 49 is the exit button that onGUIClick watches for. Slot 24 shows the result
				// item to the right of the 3x3 ingredient grid.
				gui.setItem((int) 49, getNamedItem(Material.getMaterial(String.valueOf((Object) getInstance().getConfig().get("recipe-search.exit-item-material"))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("recipe-search.exit-item-name")).replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§"))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
				gui.setItem((int) 24, new ItemStack(((Block) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "ItemGui")).getBlockData().getMaterial()));
				// The recipe type is chosen by searching the recipe's string form for a class-name
				// text, not by instanceof. Shaped is tested first, then shapeless, then furnace.
				if (String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).contains(String.valueOf("CraftShapedRecipe"))) {
					// Clears the nine grid slots to light grey panes before ingredients are
					// placed, so grid cells that get no ingredient stay as panes.
					procedure("SetGlass", new ArrayList<>(Arrays.asList(gui)));
					// The size is compared numerically through checkEquals, so an int 4 matches
					// the long 4. For example, a recipe keyed a to d has four entries and gets the
					// wrong-recipe marker in slot 45.
					if (checkEquals(createList(((HashMap) ((ShapedRecipe) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).getIngredientMap()).entrySet()).size(), (long) 4)) {
						gui.setItem((int) 45, getNamedItem(Material.getMaterial(String.valueOf((Object) getInstance().getConfig().get("recipe-search.wrong-recipe-item.material"))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("recipe-search.wrong-recipe-item.name")).replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§"))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
					}
					// Ingredient map entries are matched by their string form (e.g. "a=ItemStack{STONE x 1}")
					for (Object entry : createList(((HashMap) ((ShapedRecipe) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).getIngredientMap()).entrySet())) {
						// Each ingredient key maps to a fixed grid slot: a, b and c go to slots 10
						// to 12, d, e and f to 19 to 21, and g, h and i to 28 to 30. Each row is
						// nine slots apart. An entry whose string contains "null" is skipped and
						// keeps its pane.
						if (String.valueOf(entry).contains(String.valueOf("a=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								// Only the ingredient's material is copied into a new one-item
								// stack, so the amount and any metadata of the recipe choice are
								// not shown.
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 10, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 10, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
						if (String.valueOf(entry).contains(String.valueOf("b=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 11, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 11, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
						if (String.valueOf(entry).contains(String.valueOf("c=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 12, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 12, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
						// Key d, unlike the others, explicitly resets slot 19 to a blank pane when
						// its ingredient is null.
						if (String.valueOf(entry).contains(String.valueOf("d=Item"))) {
							if (!String.valueOf(entry).contains(String.valueOf("null"))) {
								if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
									materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
									gui.setItem((int) 19, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
								} else {
									materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
									gui.setItem((int) 19, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
								}
							} else {
								gui.setItem((int) 19, getNamedItem(Material.LIGHT_GRAY_STAINED_GLASS_PANE, " "));
							}

						}
						if (String.valueOf(entry).contains(String.valueOf("e=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 20, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 20, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
						if (String.valueOf(entry).contains(String.valueOf("f=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 21, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 21, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
						if (String.valueOf(entry).contains(String.valueOf("g=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 28, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 28, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
						if (String.valueOf(entry).contains(String.valueOf("h=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 29, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 29, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
						if (String.valueOf(entry).contains(String.valueOf("i=Item")) && !String.valueOf(entry).contains(String.valueOf("null"))) {
							if (String.valueOf(entry).contains(String.valueOf("UNSPECIFIC_META:{meta-type=UNSPECIFIC, Damage=32767}}"))) {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 30, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							} else {
								materialName = ((ItemStack) ((Map.Entry) entry).getValue()).getType();
								gui.setItem((int) 30, new ItemStack(Material.getMaterial(String.valueOf(materialName))));
							}
						}
					}
					// Returning here keeps the shapeless and furnace checks from running on the
					// same inventory.
					return gui;
				}
				if (String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).contains(String.valueOf("CraftShapelessRecipe"))) {
					procedure("SetGlass", new ArrayList<>(Arrays.asList(gui)));
					// Shapeless ingredients fill slots one after another from 10. The first three
					// land in 10 to 12 and a fourth lands in slot 13, because the index is not
					// wrapped to the next grid row.
					ingredientSlot = 0;
					for (Object ingredient : ((ShapelessRecipe) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).getIngredientList()) {
						gui.setItem(10 + ingredientSlot, (ItemStack) ingredient);
						ingredientSlot = ingredientSlot + 1;
					}
					return gui;
				}
				// Furnace layout: coal in slot 29 and the input in slot 11. SetGlass is not
				// called, so the other grid slots keep the main-block fill.
				if (String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).contains(String.valueOf("CraftFurnaceRecipe"))) {
					gui.setItem((int) 29, new ItemStack(Material.COAL));
					// A null input shows a barrier item with a fixed message instead of the
					// ingredient.
					if (((CookingRecipe) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).getInput() == null) {
						gui.setItem((int) 11, getNamedItem(Material.BARRIER, "§4Plugin nie jest przystosowany do pokazywania przepisów przepalania"));
						return gui;
					} else {
						gui.setItem((int) 11, ((CookingRecipe) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "IngredientsGui")).getInput());
						return gui;
					}

				}
				// Any other recipe type falls through to here. The recipe list is logged and the
				// GUI is returned with only its frame, exit button and result item.
				getInstance().getLogger().info("Gracz " + ((CommandSender) player).getName() + " próbuje dowiedzieć się receptury [" + String.valueOf(Bukkit.getRecipesFor(new ItemStack(((Block) PlayerDataManager.getInstance().getData((OfflinePlayer) player, "ItemGui")).getBlockData().getMaterial()))) + "]");
				return gui;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// Reached only after an exception has been printed, so the GUI manager receives null.
			return null;
		}, false);
	}

	@Override
	public void onDisable() {
		// Data set with setData, such as the stored recipe and block, is written out here on
		// shutdown.
		PlayerDataManager.getInstance().saveAllData();
	}

	@Override
	public boolean onCommand(final CommandSender _ncsender, final Command _cmd, final String _label, final String[] _args) {
		return true;
	}
	/**
	 * Only the "SetGlass" type does anything. It expects the target Inventory as the first element
	 * of the list and fills the three grid rows, slots 10 to 12, 19 to 21 and 28 to 30, with
	 * blank-named light grey panes. Any other type does nothing.
	 */
	public static void procedure(String _type, List _args) throws Exception{
		if(_type.equalsIgnoreCase("SetGlass")) {
			for (int i = 0; i < 3; i++) {((Inventory)(_args.get((int)(0)))).setItem((int)(10 + i), getNamedItem(Material.LIGHT_GRAY_STAINED_GLASS_PANE, " "));
							
			}
			for (int i = 0; i < 3; i++) {((Inventory)(_args.get((int)(0)))).setItem((int)(19 + i), getNamedItem(Material.LIGHT_GRAY_STAINED_GLASS_PANE, " "));
							
			}
			for (int i = 0; i < 3; i++) {((Inventory)(_args.get((int)(0)))).setItem((int)(28 + i), getNamedItem(Material.LIGHT_GRAY_STAINED_GLASS_PANE, " "));
							
			}
		}
		}
	public static Object function(String _type, List _args) throws Exception{
		return null;
		}

	/**
	 * Checks are made in this order: a List is returned as the same object without a copy; an
	 * array is boxed element by element through reflection; any other Collection is copied; an
	 * Iterator is drained; anything else becomes a one-element list. A null value fails at
	 * getClass with a NullPointerException.
	 */
	public static List createList(Object value){return (value instanceof List) ? (List) value : ((value.getClass().isArray())?
		(List) IntStream.range((0), Array.getLength(value)).mapToObj((int index) -> Array.get(value, index)).collect(Collectors.toList()):
			((value instanceof Collection)?
		new ArrayList<>((Collection<?>) value):((value instanceof Iterator)?
			copyToList((value)):new ArrayList<>(Collections.singleton((value))))));
	}

	/**
	 * Consumes the iterator, so it is exhausted once the call returns.
	 */
	private static List copyToList(Object value)
	{
		List list = new ArrayList<>();
		((Iterator<?>) value).forEachRemaining(list::add);
		return list;
	}

	/**
	 * Copies a classpath resource into the plugin data folder only when no file exists there yet,
	 * creating parent folders first, so edits a user has made are never overwritten. IO errors are
	 * printed, not thrown.
	 */
	public static void createResourceFile(String resourceName) {
		Path target = instance.getDataFolder().toPath().resolve(resourceName);
		if (Files.notExists(target)) {
			try (InputStream resource = PluginMain.class.getResourceAsStream("/" + resourceName)) {
				Files.createDirectories(target.getParent());
				Files.copy(resource, target);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns null until onEnable has run.
	 */
	public static PluginMain getInstance() {
		return instance;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
		// One bar is created for each join. Colour and style are looked up by enum name from the
		// config, so a misspelt value makes valueOf throw IllegalArgumentException out of this
		// handler before any task is scheduled.
		BossBar _bb = Bukkit.createBossBar(NamespacedKey.fromString("bossbar"), "NONE",
				BarColor.valueOf(String.valueOf((Object) getInstance().getConfig().get("bossbar.color"))),
				BarStyle.valueOf(String.valueOf((Object) getInstance().getConfig().get("bossbar.style"))),
				new BarFlag[] {});
		// A repeating task runs for each joined player with no start delay, at the period in ticks
		// given by the refresh-delay config key. Each run re-traces what the player faces and
		// rewrites the title, progress and visibility of this player's bar.
		new BukkitRunnable() {
			// Excludes the player, because the ray starts at their own location. Only Damageable
			// entities are kept, so the health casts below hold.
			Predicate<Entity> _targetable = entity -> entity != event.getPlayer() && entity instanceof Damageable;
			// These fields live across runs of the task. For example, _icon keeps its last value
			// until a block branch sets it again.
			Entity _targetedentity = null;
			String _icon = "";
			List _dropitem = new ArrayList();
			String _dropslist = "";
			List _drops = new ArrayList();
			String _blocktype = "";
			Material _itemname = null;
			int _itemamount = 0;

			public void run() {
				// Once the player has left, they are removed from the bar and the task cancels
				// itself, so tasks do not pile up for players who are gone.
				if (!event.getPlayer().isOnline()) {
					_bb.removePlayer(event.getPlayer());
					cancel();
					return;
				}
				try {
					// The ray starts at the player's location, not their eyes, and runs along
					// their look direction for the configured distance. Each check below repeats
					// the trace rather than keeping the result.
					if (((Entity) event.getPlayer()).getWorld().rayTraceEntities(((Entity) event.getPlayer()).getLocation(), ((Entity) event.getPlayer()).getLocation().getDirection(),
							((Number) getInstance().getConfig().get("config.target-distance")).doubleValue(), _targetable) != null) {
						// When the hit entity is a player, nothing is changed and the block branch
						// is skipped, so the bar keeps whatever it showed before.
						if (!(checkEquals(((Entity) event.getPlayer()).getWorld()
								.rayTraceEntities(((Entity) event.getPlayer()).getLocation(), ((Entity) event.getPlayer()).getLocation().getDirection(),
										((Number) getInstance().getConfig().get("config.target-distance")).doubleValue(), _targetable).getHitEntity().getType(), EntityType.PLAYER))) {
							_targetedentity = ((Entity) event.getPlayer()).getWorld()
									.rayTraceEntities(((Entity) event.getPlayer()).getLocation(), ((Entity) event.getPlayer()).getLocation().getDirection(),
											((Number) getInstance().getConfig().get("config.target-distance")).doubleValue(), _targetable)
									.getHitEntity();
							// Fills %entity% with the type name capitalised, so "cave_spider"
							// becomes "Cave spider". %health% and %max-health% are rounded down,
							// so 13.7 shows as 13.
							_bb.setTitle(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN
									.matcher(String.valueOf(
											(Object) getInstance().getConfig().get("bossbar.mob-display"))
													.replace(
															String.valueOf("%entity%"), String
																	.valueOf((String.valueOf(_targetedentity.getType().getName().toUpperCase().substring(0, 1))
																			+ String.valueOf(_targetedentity.getType().getName().replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1))).toString()
																			.replace(String.valueOf("_"), String.valueOf(" "))))
													.replace(String.valueOf("%health%"), String.valueOf((long) Math.floor(((Damageable) _targetedentity).getHealth())))
													.replace(String.valueOf("%max-health%"), String.valueOf((long) Math.floor(((Damageable) _targetedentity).getMaxHealth())))
													.replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§")))
									.replaceAll("&x&$1&$2&$3&$4&$5&$6")));
							// Health divided by maximum health falls between 0 and 1 as
							// setProgress requires. For example, 10 of 20 gives 0.5.
							_bb.setProgress((double) (((Damageable) _targetedentity).getHealth() / ((Damageable) _targetedentity).getMaxHealth()));
							_bb.addPlayer(event.getPlayer());
						}
					} else if (((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue()) != null) {
						// With a tool that is not preferred, the icon is icon-no. The progress is
						// the break speed, capped at 1 because setProgress does not accept values
						// above 1. A speed of 0.25 shows a quarter bar, and 3.0 shows a full bar.
						if (!(((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
								.isPreferredTool(((LivingEntity) event.getPlayer()).getEquipment().getItemInHand()))) {
							_icon = String.valueOf((Object) getInstance().getConfig().get("icon.icon-no"));
							if (!(checkEquals(((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
									.getBreakSpeed(event.getPlayer()), "Infinity"))) {
								if (((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
										.getBreakSpeed(event.getPlayer()) <= 1) {
									_bb.setProgress((double) ((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
											.getBreakSpeed(event.getPlayer()));
								} else {
									_bb.setProgress((double) 1);
								}
							} else {
								_bb.setProgress((double) 1);
							}
						} else {
							// With the preferred tool, a break speed of exactly 0 gets the
							// icon-no-way icon and an empty bar. Any other speed gets icon-yes and
							// the same cap at 1.
							if (checkEquals(((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
									.getBreakSpeed(event.getPlayer()), (long) 0)) {
								_icon = String.valueOf((Object) getInstance().getConfig().get("icon.icon-no-way"));
								_bb.setProgress((double) 0);
							} else {
								_icon = String.valueOf((Object) getInstance().getConfig().get("icon.icon-yes"));
								if (!(checkEquals(String.valueOf(
										((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
												.getBreakSpeed(event.getPlayer())),
										"Infinity"))) {
									if (((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
											.getBreakSpeed(event.getPlayer()) <= 1) {
										_bb.setProgress((double) ((LivingEntity) event.getPlayer()).getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
												.getBreakSpeed(event.getPlayer()));
									} else {
										_bb.setProgress((double) 1);
									}
								} else {
									_bb.setProgress((double) 1);
								}
							}
						}
						// Sneaking switches the title to the block's drops for the item currently
						// held, so the list reflects the tool in hand.
						if (event.getPlayer().isSneaking()) {
							_drops = createList(
									((LivingEntity) event.getPlayer())
											.getTargetBlockExact((int) ((Number) getInstance().getConfig()
													.get("config.target-distance")).intValue())
											.getDrops(((LivingEntity) event.getPlayer()).getEquipment().getItemInHand()));
							_dropitem = new ArrayList();
							for (Object _drop : _drops) {
								_itemname = ((ItemStack) _drop).getType();
								_itemamount = ((ItemStack) _drop).getAmount();
								// Each drop becomes its name followed by "x" and the amount.
								// OAK_LOG with amount 1 gives "O" plus "ak log", which is "Oak log
								// x1".
								_dropitem.add((String.valueOf(String.valueOf(_itemname).substring(0, 1))
										+ String.valueOf(String.valueOf(_itemname).replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1))
										+ " " + "x" + String.valueOf((long) (_itemamount))));
							}
							// The list's toString, such as "[Oak log x1, Stick x2]", loses its
							// brackets and becomes "Oak log x1, Stick x2". An empty list becomes
							// "" and is replaced by the drop-none text.
							_dropslist = String.valueOf(_dropitem).replace(String.valueOf("]"), String.valueOf("")).replace(String.valueOf("["), String.valueOf(""));
							if (checkEquals(_dropslist, "")) {
								_dropslist = String.valueOf((Object) getInstance().getConfig().get("bossbar.drop-none"));
							}
							_bb.setTitle(ChatColor.translateAlternateColorCodes('&',
									HEX_PATTERN.matcher(String.valueOf((Object) getInstance().getConfig().get("bossbar.drop-display")).replace(String.valueOf("%drop%"), _dropslist)
											.replace(
													String.valueOf("%itenmane%"), String
															.valueOf((String.valueOf(String.valueOf(((LivingEntity) event.getPlayer())
																	.getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue()).getType()).substring(0, 1))
																	+ String.valueOf(String.valueOf(((LivingEntity) event.getPlayer()).getTargetBlockExact(
																			(int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue()).getType())
																			.replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1)))
																	.toString()))
											.replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§")))
									.replaceAll("&x&$1&$2&$3&$4&$5&$6")));
						} else {
							// The block type is matched against the crops list by its enum name,
							// for example WHEAT.
							_blocktype = String.valueOf(((LivingEntity) event.getPlayer())
									.getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue()).getType());
							if (((List) getInstance().getConfig().get("crops")).contains(_blocktype)) {
								BlockData bdata = ((LivingEntity) event.getPlayer())
										.getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue()).getBlockData();
								// Growth percentage uses integer arithmetic: age 3 of maximum 7
								// gives 300/7, which is 42.
								Ageable age = (Ageable) bdata;
								_bb.setTitle(ChatColor.translateAlternateColorCodes('&',
										HEX_PATTERN
												.matcher(String.valueOf((Object) getInstance().getConfig().get("bossbar.crops-display"))
														.replace(String.valueOf("%progress%"), String.valueOf((long) (age.getAge() * 100 / age.getMaximumAge())))
														.replace(String.valueOf("%icon%"), _icon)
														.replace(
																String.valueOf("%itenmane%"), String
																		.valueOf((String.valueOf(String.valueOf(((LivingEntity) event.getPlayer())
																				.getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
																				.getType()).substring(0, 1))
																				+ String.valueOf(String.valueOf(((LivingEntity) event.getPlayer()).getTargetBlockExact(
																						(int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue()).getType())
																						.replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1)))
																				.toString()))
														.replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§")))
										.replaceAll("&x&$1&$2&$3&$4&$5&$6")));
							} else {
								_bb.setTitle(ChatColor.translateAlternateColorCodes('&',
										HEX_PATTERN.matcher(String.valueOf((Object) getInstance().getConfig().get("bossbar.display")).replace(String.valueOf("%icon%"), _icon)
												.replace(
														String.valueOf("%itenmane%"), String
																.valueOf((String.valueOf(String.valueOf(((LivingEntity) event.getPlayer())
																		.getTargetBlockExact((int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue()).getType())
																		.substring(0, 1))
																		+ String.valueOf(String
																				.valueOf(((LivingEntity) event.getPlayer())
																						.getTargetBlockExact(
																								(int) ((Number) getInstance().getConfig().get("config.target-distance")).intValue())
																						.getType())
																				.replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1)))
																		.toString()))
												.replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§")))
										.replaceAll("&x&$1&$2&$3&$4&$5&$6")));
							}
						}
						// The player is added only after the title and progress are set, so they
						// never see a stale title.
						_bb.addPlayer(event.getPlayer());
					} else {
						// When neither an entity nor a block is in range, the bar is hidden but
						// kept, ready to show again on a later run.
						_bb.removePlayer(event.getPlayer());
					}
				} catch (Exception ex) {
					// Errors are printed and the timer keeps running, so one failed run does not
					// end the bar.
					ex.printStackTrace();
				}
			}

		}.runTaskTimer(getInstance(), (long) 0, (long) ((Number) getInstance().getConfig().get("config.refresh-dealy")).longValue());
	}
	@EventHandler
	public void onGUIClick(GUIClickEvent event) throws Exception {
		// Clicking slot 49, the exit button placed by the builder, closes the GUI. checkEquals
		// compares the slot numerically.
		if(event.getID().equalsIgnoreCase("RecipeSeer")) {
			if(checkEquals(event.getSlot(), 49)){event.getWhoClicked().closeInventory();
			}
		}
	}
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event) throws Exception {
		// Fires only for a sneaking player with an empty hand right-clicking a block.
		if (event.getPlayer().isSneaking() && event.getItem() == null
				&& checkEquals(event.getAction(), Action.RIGHT_CLICK_BLOCK)) {
			// Checks run in this order: a block with no recipes gets the no-recipes action-bar
			// message, then a block on the blocked list gets its message, and only otherwise is
			// the GUI opened. The blocked check is made against the material's enum name.
			if (Bukkit.getRecipesFor(new ItemStack(event.getClickedBlock().getBlockData().getMaterial())).isEmpty()) {
				event.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(
						ChatColor.translateAlternateColorCodes('&',
								HEX_PATTERN.matcher(String.valueOf((Object) getInstance().getConfig().get("recipe-search.no-recipes"))
										.replace(
												String.valueOf("%item%"), String.valueOf(
														(String.valueOf(String.valueOf(event.getClickedBlock().getBlockData().getMaterial()).toUpperCase().substring(0, 1))
																+ String.valueOf(String.valueOf(event.getClickedBlock().getBlockData().getMaterial()).toLowerCase()
																		.replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1)))
																.toString()))
										.replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§")))
								.replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
			} else if (((List) getInstance().getConfig().get("recipe-search.blocked-blocks"))
					.contains((String.valueOf(event.getClickedBlock().getBlockData().getMaterial())))) {
				event.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(
						ChatColor.translateAlternateColorCodes('&',
								HEX_PATTERN.matcher(String.valueOf((Object) getInstance().getConfig().get("recipe-search.blocked-block-message"))
										.replace(
												String.valueOf("%item%"), String.valueOf(
														(String.valueOf(String.valueOf(event.getClickedBlock().getBlockData().getMaterial()).toUpperCase().substring(0, 1))
																+ String.valueOf(String.valueOf(event.getClickedBlock().getBlockData().getMaterial()).toLowerCase()
																		.replace(String.valueOf("_"), String.valueOf(" ")).toLowerCase().substring(1)))
																.toString()))
										.replace(String.valueOf(ChatColor.translateAlternateColorCodes('&', "&")), String.valueOf("§")))
								.replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
			} else {
				// The click is cancelled only when the GUI opens, so the block's normal
				// interaction does not also happen.
				event.setCancelled(true);
				// Only the first recipe for the block is shown
				for (Object recipe : Bukkit.getRecipesFor(new ItemStack(event.getClickedBlock().getBlockData().getMaterial()))) {
					// Both data keys must be set before open, because the RecipeSeer builder reads
					// them back when building the inventory.
					PlayerDataManager.getInstance().setData(event.getPlayer(), "IngredientsGui", recipe);
					PlayerDataManager.getInstance().setData(event.getPlayer(), "ItemGui", event.getClickedBlock());
					GUIManager.getInstance().open("RecipeSeer", event.getPlayer());break;
									}
			}
		}
	}

	public static String getSpigotVersion(String resourceId) {
		// Falls back to the local version, so a failed request looks the same as being up to date.
		String newVersion = instance.getDescription().getVersion();

		try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + resourceId).openStream();
			 Scanner scanner = new Scanner(inputStream)) {
			if (scanner.hasNext()) {
				// Only the first whitespace-separated token of the response is used.
				newVersion = scanner.next();
			}
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}

		return newVersion;
	}
	/**
	 * When getItemMeta returns null, as it does for AIR, the name is skipped and a plain item is
	 * returned.
	 */
	public static ItemStack getNamedItem(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta itemMeta = item.getItemMeta();
		if (itemMeta != null) {
			itemMeta.setDisplayName(name);
			item.setItemMeta(itemMeta);
		}
		return item;
	}
	public static boolean checkEquals(Object value1, Object value2) {
		// Returns false when either side is null, even if both are.
		if (value1 == null || value2 == null) {
			return false;
		} else if (value1 instanceof Number && value2 instanceof Number) {
			// Numbers of different boxed types are compared by their double values, so Integer 49
			// equals Long 49.
			return ((Number) value1).doubleValue() == ((Number) value2).doubleValue();
		} else {
			return value1.equals(value2);
		}
	}
	/**
	 * The local and remote version strings are compared while ignoring case. Any difference counts
	 * as an update, with no ordering of versions, and a failed request means no update.
	 */
	public static boolean hasSpigotUpdate(String resourceId) {
		boolean hasUpdate = false;

		try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + resourceId).openStream();
			 Scanner scanner = new Scanner(inputStream)) {
			if (scanner.hasNext()) {
				hasUpdate = !instance.getDescription().getVersion().equalsIgnoreCase(scanner.next());
			}
		} catch (IOException ioException) {
			ioException.printStackTrace();
			hasUpdate = false;
		}

		return hasUpdate;
	}
}
