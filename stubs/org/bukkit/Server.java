// Stand-in of the Bukkit API for PixelJump (stubs/): not Bukkit itself, only what the plug-in calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/** The stand-in server: loads the plug-in named by plugin.yml on the classpath and takes console lines. */
public class Server {
	private final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final Set<String> playedBefore = new HashSet<String>();
	private final JavaPlugin plugin;
	private boolean running = true;

	public Server() throws Exception {
		Bukkit.setServer(this);
		worlds.put("world", new World("world"));
		URL yml = Server.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		// its own class loader, as on a real server: a new server starts the plug-in with fresh static fields
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(yml, ".") }, Server.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded == null && !name.startsWith("org.bukkit.")) {
						try {
							loaded = findClass(name);
						} catch (ClassNotFoundException e) {
							// not the plug-in's: the parent has it
						}
					}
					return loaded != null ? loaded : super.loadClass(name, resolve);
				}
			}
		};
		plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.running && (line = in.readLine()) != null) {
			server.console(line);
		}
		server.stop();
	}

	/** One console line; see the README for the words. */
	public void console(String line) {
		String[] a = line.trim().split(" +");
		try {
			switch (a[0]) {
			case "join":
				join(a[1]);
				break;
			case "quit":
				Player quitting = player(a[1]);
				PlayerQuitEvent quit = new PlayerQuitEvent(quitting, a[1] + " left the game");
				pluginManager.callEvent(quit);
				players.remove(quitting);
				broadcastMessage(quit.getQuitMessage());
				break;
			case "perm":
				player(a[1]).permissions.add(a[2]);
				break;
			case "move":
				Player moving = player(a[1]);
				moving.teleport(new Location(world(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5])));
				pluginManager.callEvent(new PlayerMoveEvent(moving));
				break;
			case "block":
				world(a[1]).getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])).setType(Material.valueOf(a[5].toUpperCase()));
				break;
			case "event":
				Event event = event(player(a[1]), a[2]);
				pluginManager.callEvent(event);
				System.out.println(a[2] + (event.isCancelled() ? " cancelled" : " not cancelled"));
				break;
			case "ping":
				// Every ping starts from this fixed motd and a limit of 20, where Bukkit takes
				// both from the server's settings.
				ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", 20);
				pluginManager.callEvent(ping);
				System.out.println(ping);
				break;
			case "show":
				System.out.println(player(a[1]));
				break;
			case "tick":
				for (int i = Integer.parseInt(a[1]); i > 0 && running; i--) {
					scheduler.tick();
				}
				break;
			case "stop":
				stop();
				break;
			default:
				if (a.length < 2 || !a[1].startsWith("/")) {
					throw new IllegalArgumentException("unknown line");
				}
				dispatchCommand(player(a[0]), line.substring(line.indexOf('/') + 1));
			}
		} catch (RuntimeException e) {
			System.out.println("? " + line + ": " + e);
		}
	}

	private void join(String name) {
		// Every joiner starts at 0 64 0 in "world" and counts as having played before only if the
		// name already joined this Server; Bukkit takes both from stored player data.
		Player player = new Player(name, new Location(worlds.get("world"), 0, 64, 0), !playedBefore.add(name));
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			System.out.println(name + " kicked: " + login.getKickMessage());
		} else {
			players.add(player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, name + " joined the game");
			pluginManager.callEvent(join);
			broadcastMessage(join.getJoinMessage());
		}
	}

	private Player player(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException(name + " is not online");
	}

	private World world(String name) {
		return Objects.requireNonNull(getWorld(name), "no world " + name);
	}

	private static Event event(Player player, String kind) {
		switch (kind) {
		case "food":
			return new FoodLevelChangeEvent();
		case "damage":
			return new EntityDamageEvent();
		case "pickup":
			return new PlayerPickupItemEvent(player);
		case "drop":
			return new PlayerDropItemEvent(player);
		case "break":
			return new BlockBreakEvent();
		case "place":
			return new BlockPlaceEvent();
		case "click":
			return new InventoryClickEvent();
		default:
			throw new IllegalArgumentException("no event " + kind);
		}
	}

	/**
	 * Only the console's stop and the plug-in's own commands are known here; Bukkit also has
	 * built-in commands and tests a command's declared permission, which this skips.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		if (sender == console && words[0].equals("stop")) {
			stop();
			return true;
		}
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	public void stop() {
		if (running) {
			running = false;
			plugin.onDisable();
			scheduler.cancelAllTasks();
			System.out.println("Server stopped.");
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/**
	 * Hands out the live, mutable list, where Bukkit gives a read-only view.
	 */
	public List<Player> getOnlinePlayers() {
		return players;
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("world name is null");
		}
		return worlds.get(name);
	}

	public int broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}
}
