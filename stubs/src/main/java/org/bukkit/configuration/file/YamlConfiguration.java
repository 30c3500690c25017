// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> values = new Yaml().load(reader);
				if (values != null) {
					config.root = values;
				}
			} catch (IOException e) {
				// Throws here, unlike Bukkit, which logs a failed read and returns an empty
				// configuration.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public YamlConfigurationOptions options() {
		return new YamlConfigurationOptions(this);
	}
}
