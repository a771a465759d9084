/*
 * On join, hides every vanished player from the newcomer and shows the vanished list to staff; on
 * quit, drops the leaving player from the shared set.
 */
package Aluminium.Daniel.Vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		for(Player vanish : Main.vanished) {
			p.hidePlayer(vanish);
		}
		if(p.isOp() || p.hasPermission("Vanish.List")) {
			Main.showVanishedPlayers(p);
		}
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Main.vanished.remove(e.getPlayer());
	}
}
