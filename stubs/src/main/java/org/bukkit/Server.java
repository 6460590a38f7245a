// Stand-in for a Minecraft server running Bukkit plug-ins, with a console that types players' actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final List<Recipe> recipes = new ArrayList<>();
	public final CommandSender console = new CommandSender("console");

	public Server() { Bukkit.server = this; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Returns nothing, unlike Bukkit's addRecipe, which returns a boolean, and the list starts
	 * without the game's own recipes.
	 */
	public void addRecipe(Recipe recipe) { recipes.add(recipe); }
	public Iterator<Recipe> recipeIterator() { return recipes.iterator(); }

	/**
	 * Reads plugin.yml line by line, not as YAML as Bukkit does. main is taken from a line
	 * starting main:, and any line of two spaces, a word and a colon counts as a command label.
	 */
	public void load(ClassLoader loader) throws Exception {
		String main = null;
		List<String> names = new ArrayList<>();
		BufferedReader yml = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"));
		for (String line; (line = yml.readLine()) != null;) {
			if (line.startsWith("main:")) main = line.substring(5).trim();
			if (line.matches("  \\S+:")) names.add(line.trim().replace(":", ""));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		for (String name : names) commands.put(name, plugin);
		plugin.onEnable();
	}

	public Player join(String name, String... permissions) throws Exception {
		Player player = new Player(name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * Labels go straight to onCommand: no plugin.yml permission is tested, and a false result
	 * sends no usage text, unlike Bukkit.
	 */
	public void command(CommandSender sender, String label, String... args) {
		JavaPlugin plugin = commands.get(label);
		if (plugin == null) sender.sendMessage("Unknown command: /" + label);
		else plugin.onCommand(sender, new Command(), label, args);
	}

	public Arrow shoot(Player shooter, Location at) throws Exception {
		Arrow arrow = new Arrow(shooter, at);
		pluginManager.callEvent(new ProjectileHitEvent(arrow));
		return arrow;
	}

	public void tick(int ticks) { for (int i = 0; i < ticks; i++) scheduler.tick(); }
	public void stop() { for (JavaPlugin plugin : plugins) plugin.onDisable(); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String jar : args) server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split(" +");
			Player player = server.players.get(w.length > 1 ? w[1] : "");
			switch (w[0]) {
			case "join": server.join(w[1], Arrays.copyOfRange(w, 2, w.length)); break;
			case "op": player.op = true; break;
			case "as": server.command(player, w[2], Arrays.copyOfRange(w, 3, w.length)); break;
			case "hold": player.getInventory().held = Integer.parseInt(w[2]); break;
			case "tick": server.tick(Integer.parseInt(w[1])); break;
			case "recipes": System.out.println(server.recipes); break;
			case "shoot":
				Arrow arrow = server.shoot(player, new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
				System.out.println(w[1] + " stands at " + player.getLocation() + ", arrow removed: " + arrow.removed);
				break;
			case "inv":
				PlayerInventory inventory = player.getInventory();
				for (int i = 0; i < 36; i++) if (inventory.getItem(i) != null) System.out.println(i + (i == inventory.held ? " (held): " : ": ") + inventory.getItem(i));
				break;
			default: server.command(server.console, w[0], Arrays.copyOfRange(w, 1, w.length));
			}
		}
		server.stop();
	}
}
