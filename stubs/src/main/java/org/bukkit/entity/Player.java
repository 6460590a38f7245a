// Stand-in for Bukkit's Player: permissions, op, inventory and place of a player online.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(0, 64, 0);
	public boolean op;
	public Effect effect;

	public Player(String name, String... permissions) { super(name); this.permissions = Arrays.asList(permissions); }
	/**
	 * Checks only the names given at join and ignores op, unlike Bukkit, where ops also hold
	 * permissions that default to op.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public boolean isOp() { return op; }
	public boolean isOnline() { return Bukkit.getPlayer(name) == this; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemOnCursor() { return new ItemStack(Material.AIR); }
	public Location getLocation() { return location; }
	public void teleport(Location to) { location = to; }

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void playEffect(Location at, Effect effect, int data) {
		this.effect = effect;
		System.out.println("[" + name + "] effect " + effect + " " + data + " at " + at);
	}
}
