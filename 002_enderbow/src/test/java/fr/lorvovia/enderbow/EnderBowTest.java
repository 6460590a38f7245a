/*
 * Checks a plug-in that hands out the ender bow and arrows from a repeating task and through
 * commands. The tests drive the stub server by ticks, commands and shots, then read slots and
 * message counts.
 */
package fr.lorvovia.enderbow;

import static org.junit.Assert.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class EnderBowTest {
	static final String ENDER_BOW = "1 BOW §5Ender Bow {ARROW_INFINITE=1}", ARROW = "1 ARROW null {}";
	final Server server = new Server();

	@Before
	public void load() throws Exception { server.load(getClass().getClassLoader()); }

	String slot(Player player, int slot) { return String.valueOf(player.getInventory().getItem(slot)); }

	@Test
	public void taskHandsOutBowAndArrowEveryTenTicks() throws Exception {
		Player steve = server.join("Steve", "enderbow.item"), op = server.join("Op"), alex = server.join("Alex");
		op.op = true;
		ItemStack pearl = new ItemStack(Material.ENDER_PEARL);
		steve.getInventory().setItem(8, pearl);
		op.getInventory().setItem(35, pearl);
		server.tick(1);
		// With slot 8 holding a pearl, Steve's bow goes to slot 0 and his arrow to 35. The op,
		// whose slot 35 is taken, gets only an arrow, in slot 0.
		assertEquals(ENDER_BOW + pearl + ARROW, slot(steve, 0) + slot(steve, 8) + slot(steve, 35));
		assertEquals("null" + ARROW + pearl, slot(op, 8) + slot(op, 0) + slot(op, 35));
		assertEquals("nullnull", slot(alex, 8) + slot(alex, 35));
		op.getInventory().remove(Material.ARROW);
		// The stub scheduler ran the task on the first tick, so nine more ticks give nothing and
		// the tenth gives the arrow back.
		server.tick(9);
		assertEquals("null", slot(op, 0));
		server.tick(1);
		assertEquals(ARROW, slot(op, 0));
	}

	@Test
	public void commandsAnswerPlayersWithPermissionOrOp() throws Exception {
		Player steve = server.join("Steve", "endermanbow.command"), bob = server.join("Bob", "endermanbow.help");
		Player op = server.join("Op"), alex = server.join("Alex");
		op.op = true;
		// Players come in join order. Each one gets an arrow in slot 8 first, which enderbow
		// replaces with the bow.
		for (Player player : server.players.values()) {
			player.getInventory().setItem(8, new ItemStack(Material.ARROW));
			server.command(player, "enderbow");
			server.command(player, "endermanbow-help");
		}
		// Refusals are silent: Steve gets no help text, Bob keeps his arrow, the op passes both
		// checks and Alex passes neither.
		assertEquals(ENDER_BOW + 0, slot(steve, 8) + steve.messages.size());
		assertEquals(ARROW + 5, slot(bob, 8) + bob.messages.size());
		assertEquals(ENDER_BOW + 5, slot(op, 8) + op.messages.size());
		assertEquals(ARROW + 0, slot(alex, 8) + alex.messages.size());
		server.command(server.console, "enderbow");
		assertEquals("§4§l[Enderman Bow] NO CONSOLE !", server.console.messages.get(0));
	}

	@Test
	public void enderBowHeldFromSlotEightTeleportsShooter() throws Exception {
		Player steve = server.join("Steve", "enderbow.item");
		server.tick(1);
		steve.getInventory().held = 8;
		assertTrue(server.shoot(steve, new Location(5, 70, 5)).removed);
		assertEquals("5.0 70.0 5.0", steve.getLocation().toString());
	}
}
