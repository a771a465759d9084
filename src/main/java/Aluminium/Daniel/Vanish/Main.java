/*
 * Plugin entry point that, on enable, wires up the vanish command executor and the join/quit
 * listener. It also holds the static set of vanished players, which the listener and the command
 * both read and change. Defaults for the four message templates are added and written out at
 * enable time; in each template, % later stands for the player's name.
 */
package Aluminium.Daniel.Vanish;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	Plugin plugin;
	/**
	 * Shared by the join listener and the command: being in this set is what marks a player as
	 * vanished, and it is keyed by the Player object for the current session.
	 */
	static HashSet<Player> vanished = new HashSet<Player>();

	public void onEnable() {
		plugin = this;
		getCommand("vanish").setExecutor(new VanishCommand(plugin));
		registerEvents(plugin, new PlayerJoin());
		getConfig().addDefault("Vanish.StaffAlert.Unvanish", "&4&o[VANISH]&r % has disabled vanish");
		getConfig().addDefault("Vanish.StaffAlert.Vanish", "&4&o[VANISH]&r % has enabled vanish");
		getConfig().addDefault("Join", "&3% has joined the game");
		getConfig().addDefault("Leave", "&3% has left the game");
		// Copying defaults and then saving writes any missing keys into config.yml, so the
		// command's later lookups of these four keys find values.
		getConfig().options().copyDefaults(true);
		saveConfig();
		saveDefaultConfig();
	}
	
	public void onDisable() {
		plugin = null;
	}
	
	public static void showVanishedPlayers(Player p) {
		p.sendMessage(ChatColor.WHITE + "----- " + ChatColor.GREEN + "Vanished Players" + ChatColor.WHITE + " -----");
		if(vanished.size() > 0) {
			for(Player player : vanished) {
				p.sendMessage(ChatColor.RED + player.getName());
			}
		} else p.sendMessage(ChatColor.RED + "Nobody is vanished");
		p.sendMessage(ChatColor.WHITE + "----------------------------");
	}
	
	public static void registerEvents(Plugin plugin, Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
	}
}
