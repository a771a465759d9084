// Bukkit stand-in: a player; what it is sent, sees and hears is kept in log and printed.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final List<String> log = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final List<String> permissions;
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name, boolean op, String... permissions) {
		this.name = name;
		this.op = op;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		log.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void hidePlayer(Player player) {
		if(player != this && hidden.add(player)) sendMessage("can't see " + player.name);
	}

	public void showPlayer(Player player) {
		if(hidden.remove(player)) sendMessage("can see " + player.name);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("hears " + sound);
	}
}
