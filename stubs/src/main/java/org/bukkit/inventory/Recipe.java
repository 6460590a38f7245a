// Stand-in for Bukkit's Recipe: what a recipe crafts.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
