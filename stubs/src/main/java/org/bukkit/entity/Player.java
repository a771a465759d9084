// Bukkit stand-in: a player, an op if it holds "op"; what it gets is kept in log and printed.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public String log = "";
	private final String name;
	private final List<String> permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return hasPermission("op");
	}

	/**
	 * Ops get no extra permissions here, unlike Bukkit, where ops hold permissions that default to
	 * op.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		log += message + "\n";
		System.out.println("[" + name + "] " + message);
	}

	public void hidePlayer(Player player) {
		if(player != this) sendMessage("can't see " + player.name);
	}

	public void showPlayer(Player player) {
		if(player != this) sendMessage("can see " + player.name);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("hears " + sound);
	}
}
