// Stand-in for Bukkit's Projectile.
package org.bukkit.entity;

public class Projectile {
}
