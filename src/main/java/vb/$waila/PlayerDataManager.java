/*
 * Keeps per-player values in memory, keyed by each player's UUID, and writes them out as one YAML
 * file per player in the plugin's data folder. Values are kept as objects but saved as their
 * string form, and only players who received a setData call get a file.
 */
package vb.$waila;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class PlayerDataManager implements Listener {
	private static PlayerDataManager instance;
	private final HashMap<UUID, HashMap<String, Object>> data = new HashMap<>();

	public static PlayerDataManager getInstance() {
		if (instance == null) {
			instance = new PlayerDataManager();
		}
		return instance;
	}

	public void setData(OfflinePlayer player, String key, Object value) {
		data.computeIfAbsent(player.getUniqueId(), uuid -> new HashMap<>()).put(key, value);
	}

	public Object getData(OfflinePlayer player, String key) {
		// A player with no entry reads as null, and no empty map is stored for that player.
		return data.getOrDefault(player.getUniqueId(), new HashMap<>()).get(key);
	}

	public void saveAllData() {
		for (UUID uuid : data.keySet()) {
			YamlConfiguration playerData = new YamlConfiguration();
			data.get(uuid).forEach((key, value) -> playerData.set(key, String.valueOf(value)));
			try {
				playerData.save(new File(PluginMain.getInstance().getDataFolder(), "PlayerData/" + uuid + ".yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
