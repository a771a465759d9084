/*
 * Handles the vanish command for players only, taking exactly one argument. ON and OFF toggle the
 * sender's membership in Main's shared set, RELOAD rereads the config, and LIST prints the set.
 * Vanishing hides the sender from all online players, broadcasts a leave message and alerts staff.
 * Unvanishing reverses each step with a join message.
 */
package Aluminium.Daniel.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class VanishCommand implements CommandExecutor {
	Plugin plugin;
	
	public VanishCommand(Plugin plugin) {
		this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders get no reply, and returning true stops Bukkit from printing the
		// command's usage text.
		if(!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		if(args.length != 1) {
			p.sendMessage(ChatColor.RED + "ERROR: You can only use ON, OFF or RELOAD as a valid argument");
			return true;
		}
		if(!args[0].equalsIgnoreCase("ON") && !args[0].equalsIgnoreCase("OFF") && !args[0].equalsIgnoreCase("RELOAD") && !args[0].equalsIgnoreCase("LIST")) {
			p.sendMessage(ChatColor.RED + "ERROR: You can only use ON, OFF, RELOAD or LIST as a valid argument");
			return true;
		}
		// This check runs before any branch because all four templates are built below whatever
		// the argument, so even RELOAD and LIST stop here when these keys are missing.
		if(!plugin.getConfig().contains("Leave") || !plugin.getConfig().contains("Join")) {
			p.sendMessage(ChatColor.RED + "ERROR: Leave/Join message is not specified in the config");
			return true;
		}
		// replaceAll treats % as a regex matching each percent sign, so "&3% has left the game"
		// for player Steve becomes "&3Steve has left the game" before the & codes become colours.
		String LeaveMSG = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Leave").replaceAll("%", p.getName()));
		String JoinMSG = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Join").replaceAll("%", p.getName()));
		String StaffVanishMSG = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Vanish.StaffAlert.Vanish").replaceAll("%", p.getName()));
		String StaffUnvanishMSG = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Vanish.StaffAlert.Unvanish").replaceAll("%", p.getName()));
		if(args[0].equalsIgnoreCase("ON")) {
			if(p.hasPermission("Vanish.Use") || p.isOp()) {
				// This set check keeps a repeated ON from rebroadcasting the leave message and the
				// staff alerts.
				if(Main.vanished.contains(p)) {
					p.sendMessage(ChatColor.RED + "ERROR: You are already vanished");
					return true;
				}
				for(Player online : Bukkit.getOnlinePlayers()) {
					online.hidePlayer(p);
				}
				Bukkit.broadcastMessage(LeaveMSG);
				for(Player online : Bukkit.getOnlinePlayers()) {
					if(online.isOp() || online.hasPermission("Vanish.Alert")) {
						online.sendMessage(StaffVanishMSG);
					}
				}
				// The entry is added only here and removed by OFF or by the quit listener, so
				// reconnecting clears the vanished state tracked in the set.
				Main.vanished.add(p);
				p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 6, 1);
			} else {
				p.sendMessage(ChatColor.RED + "ERROR: You do not have OP or Vanish permission");
				return true;
			}
		} else if(args[0].equalsIgnoreCase("OFF")) {
			if(p.hasPermission("Vanish.Use") || p.isOp()) {
				if(!Main.vanished.contains(p)) {
					p.sendMessage(ChatColor.RED + "ERROR: You are not vanished");
					return true;
				}
				for(Player online : Bukkit.getOnlinePlayers()) {
					online.showPlayer(p);
				}
				Bukkit.broadcastMessage(JoinMSG);
				for(Player online : Bukkit.getOnlinePlayers()) {
					if(online.isOp() || online.hasPermission("Vanish.Alert")) {
						online.sendMessage(StaffUnvanishMSG);
					}
				}
				Main.vanished.remove(p);
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 6, 1);
			} else {
				p.sendMessage(ChatColor.RED + "ERROR: You do not have OP or Vanish permission");
				return true;
			}
		} else if(args[0].equalsIgnoreCase("RELOAD")) {
			if(p.hasPermission("Vanish.Reload") || p.isOp()) {
				// The message templates are read fresh on every command, so edits loaded here take
				// effect the next time the command is used.
				plugin.reloadConfig();
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.ITALIC + "Plugin has been reloded");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 6, 1);
			} else {
				p.sendMessage(ChatColor.RED + "ERROR: You do not have OP or Vanish.Reload permission");
				return true;
			}
		} else {
			if(p.hasPermission("Vanish.List") || p.isOp()) {
				Main.showVanishedPlayers(p);
			} else {
				p.sendMessage(ChatColor.RED + "ERROR: You do not have OP or Vanish.List permision");
				return true;
			}
		}
		return true;
	}
}
