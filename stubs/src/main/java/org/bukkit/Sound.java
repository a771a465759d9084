// Bukkit stand-in: sounds.
package org.bukkit;

public enum Sound {
	CHEST_CLOSE, CHEST_OPEN, ANVIL_LAND
}
