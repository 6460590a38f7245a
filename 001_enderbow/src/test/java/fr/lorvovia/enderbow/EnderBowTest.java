/*
 * Checks the enderbow plug-in through the stub server: each test loads it from plugin.yml, joins
 * players, shoots or types commands, then reads inventories, positions and messages. JUnit builds
 * a new Server for each test, and that Server becomes the static Bukkit server. load() must run
 * before any join so that the plug-in is enabled and its labels are bound.
 */
package fr.lorvovia.enderbow;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.Before;
import org.junit.Test;

public class EnderBowTest {
	/**
	 * This is the plug-in's bow as ItemStack.toString prints it: amount, type, display name, then
	 * ARROW_INFINITE at level 1.
	 */
	static final String ENDER_BOW = "1 BOW §5Ender Bow {ARROW_INFINITE=1}";
	final Server server = new Server();

	@Before
	public void load() throws Exception { server.load(getClass().getClassLoader()); }

	/**
	 * An empty slot prints as "null" through String.valueOf, so tests check for emptiness by text.
	 */
	String slot(Player player, int slot) { return String.valueOf(player.getInventory().getItem(slot)); }
	String last(Player player) { return player.messages.get(player.messages.size() - 1); }

	@Test
	public void enableAddsRecipeAndStopRemovesOnlyIt() {
		// The recipe added on enable is first in the list, and its rows put a pearl above an arrow
		// above a bow.
		assertEquals("[ @ ,  i ,  x ] {@=ENDER_PEARL, x=BOW, i=ARROW} -> " + ENDER_BOW, server.recipes.get(0).toString());
		server.addRecipe(new ShapedRecipe(new ItemStack(Material.ARROW)));
		server.stop();
		// After stop, only the arrow recipe the test added, with its shape unset, is left, so
		// onDisable takes out the bow recipe alone.
		assertEquals("[null {} -> 1 ARROW null {}]", server.recipes.toString());
	}

	@Test
	public void joinGivesEnderBowOnlyWithPermission() throws Exception {
		assertEquals(ENDER_BOW, slot(server.join("Steve", "enderbow.onjoin"), 0));
		assertEquals("null", slot(server.join("Alex"), 0));
	}

	@Test
	public void onlyEnderBowInHandTeleportsShooter() throws Exception {
		Player steve = server.join("Steve", "enderbow.onjoin");
		assertTrue(server.shoot(steve, new Location(5, 70, 5)).removed);
		assertEquals("5.0 70.0 5.0", steve.getLocation().toString());
		assertEquals(Effect.ENDER_SIGNAL, steve.effect);
		steve.getInventory().setItem(0, new ItemStack(Material.BOW));
		// A plain bow in the held slot, and then an empty held slot, must leave both the arrow and
		// the shooter where they were.
		assertFalse(server.shoot(steve, new Location(1, 2, 3)).removed);
		steve.getInventory().held = 1;
		assertFalse(server.shoot(steve, new Location(1, 2, 3)).removed);
		assertEquals("5.0 70.0 5.0", steve.getLocation().toString());
	}

	@Test
	public void commandAnswersEachArgument() throws Exception {
		Player steve = server.join("Steve", "endermanbow.command", "endermanbow.help", "endermanbow.get", "endermanbow.give");
		Player alex = server.join("Alex");
		server.command(steve, "enderman-bow");
		assertEquals("Help : /enderman-bow help", last(steve));
		server.command(steve, "enderman-bow", "help");
		// Seven messages are the one-line hint plus six help lines.
		assertEquals(7, steve.messages.size());
		server.command(steve, "enderman-bow", "get");
		server.command(steve, "enderman-bow", "give", "Alex");
		assertEquals(ENDER_BOW, slot(steve, 0));
		assertEquals(ENDER_BOW, slot(alex, 0));
		server.command(steve, "enderman-bow", "give", "Nobody");
		assertEquals("§cPlayer not found", last(steve));
	}

	@Test
	public void commandRefusesConsoleAndMissingPermissions() throws Exception {
		Player alex = server.join("Alex", "endermanbow.command"), bob = server.join("Bob");
		server.command(alex, "enderman-bow", "help");
		server.command(alex, "enderman-bow", "get");
		server.command(alex, "enderman-bow", "give", "Alex");
		server.command(bob, "enderman-bow", "get");
		String refusal = "§cYou don't have permission to do this";
		// Each subcommand needs its own permission besides endermanbow.command, and Bob, who lacks
		// even that one, gets a single refusal.
		assertEquals(Arrays.asList(refusal, refusal, refusal), alex.messages);
		assertEquals(Arrays.asList(refusal), bob.messages);
		assertEquals("null", slot(alex, 0));
		server.command(server.console, "enderman-bow");
		assertEquals("§4§l[Enderman Bow] NO CONSOLE !", server.console.messages.get(0));
	}
}
