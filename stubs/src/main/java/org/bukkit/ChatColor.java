// Bukkit stand-in: chat colour and format codes.
package org.bukkit;

public enum ChatColor {
	WHITE('f'), GREEN('a'), AQUA('b'), RED('c'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Only lower-case codes are translated here; Bukkit also takes upper-case ones.
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E([0-9a-fk-or])", "\u00a7$1");
	}
}
