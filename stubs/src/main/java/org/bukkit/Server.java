// Stand-in for a Bukkit server: loads one plug-in through its plugin.yml, lets players join, ticks its scheduler and stops.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	static {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
		// The Spigot site can't be reached from here: its update check answers the version that the system property
		// spigot.latest-version names; without it, and for any other https address, the request fails as it does offline.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				String version = System.getProperty("spigot.latest-version");
				if (version == null || !url.getHost().equals("api.spigotmc.org")) {
					throw new UnknownHostException(url.getHost());
				}
				return new URLConnection(url) {
					@Override
					public void connect() {
					}

					@Override
					public InputStream getInputStream() {
						return new ByteArrayInputStream(version.getBytes(StandardCharsets.UTF_8));
					}
				};
			}
		});
	}

	final List<Recipe> recipes = new ArrayList<>();
	final Map<String, BossBar> bossBars = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CraftScheduler scheduler = new CraftScheduler();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, ClassLoader loader) throws ReflectiveOperationException {
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.setEnabled(true);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Time passes only through this call; a real server ticks on its own.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void join(Player player) {
		player.setOnline(true);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Only marks the player offline. A real server also calls PlayerQuitEvent.
	 */
	public void quit(Player player) {
		player.setOnline(false);
	}

	public void shutdown() {
		plugin.setEnabled(false);
	}
}
