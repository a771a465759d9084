// Bukkit stand-in: a plugin, with its commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final File configFile = new File("plugins/" + Bukkit.description.get("name"), "config.yml");
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public Command getCommand(String name) {
		Command command = new Command((String) ((Map<?, ?>) ((Map<?, ?>) Bukkit.description.get("commands")).get(name)).get("usage"));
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

	/**
	 * Never writes a file here; Bukkit copies the jar's config.yml when the file is missing.
	 */
	public void saveDefaultConfig() {
		if(!configFile.exists()) throw new IllegalArgumentException("The jar holds no config.yml");
	}
}
