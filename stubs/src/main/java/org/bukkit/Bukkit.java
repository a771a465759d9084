// Bukkit stand-in: the server, its plugin manager and its console start.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static final Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	public static final Map<String, Command> commands = new HashMap<>();
	private static final List<Player> players = new ArrayList<>();
	private static final List<Listener> listeners = new ArrayList<>();

	/**
	 * Gives a new object on each call, unlike Bukkit, which returns its one Server.
	 */
	public static Bukkit getServer() {
		return new Bukkit();
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties handlers to that plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	public static void broadcastMessage(String message) {
		for(Player player : players) {
			player.sendMessage(message);
		}
	}

	public static Player join(Player player) {
		players.add(player);
		call(new PlayerJoinEvent(player));
		return player;
	}

	public static void quit(Player player) {
		call(new PlayerQuitEvent(player));
		players.remove(player);
	}

	private static void call(Object event) {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				try {
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
				} catch(ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public static void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		// An unknown name gives null here, unlike Bukkit, which returns false.
		Command command = commands.get(words[0]);
		if(!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.usage.replace("<command>", words[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Map<String, CommandSender> senders = new HashMap<>();
		senders.put("", message -> System.out.println("[CONSOLE] " + message));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] line = in.nextLine().split("/", 2);
			String[] words = line[0].trim().split(" +");
			if(line.length > 1) {
				dispatchCommand(senders.get(words[0]), line[1]);
			} else if(words[0].equals("join")) {
				senders.put(words[1], join(new Player(words[1], Arrays.copyOfRange(words, 2, words.length))));
			} else if(words[0].equals("quit")) {
				quit((Player) senders.remove(words[1]));
			}
		}
		plugin.onDisable();
	}
}
