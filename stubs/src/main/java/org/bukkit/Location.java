// Bukkit stand-in: a place; this server has no world.
package org.bukkit;

public class Location {
}
