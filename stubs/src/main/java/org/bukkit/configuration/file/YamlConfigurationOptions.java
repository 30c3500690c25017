// Stand-in for Bukkit's YamlConfigurationOptions: copies the defaults in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	private final FileConfiguration config;

	YamlConfigurationOptions(FileConfiguration config) {
		this.config = config;
	}

	// The stand-in writes no header.
	public YamlConfigurationOptions header(String header) {
		return this;
	}

	public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
		if (copyDefaults) {
			config.defaults.forEach((path, value) -> {
				if (!config.isSet(path)) {
					config.set(path, value);
				}
			});
		}
		return this;
	}
}
