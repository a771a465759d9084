// Bukkit stand-in: a plugin with its plugin.yml, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	@SuppressWarnings("unchecked")
	public Command getCommand(String name) {
		Command command = new Command(((Map<String, Map<String, String>>) description.get("commands")).get(name).get("usage"));
		Bukkit.commands.put(name, command);
		return command;
	}

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile);
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public void saveDefaultConfig() {
		try {
			if(!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
