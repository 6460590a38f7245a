// Stand-in for Bukkit's Arrow: a shooter's arrow where it landed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow implements Projectile {
	private final Player shooter;
	private final Location location;
	public boolean removed;

	public Arrow(Player shooter, Location location) { this.shooter = shooter; this.location = location; }
	public Player getShooter() { return shooter; }
	public Location getLocation() { return location; }
	public void remove() { removed = true; }
}
