// Stand-in for Bukkit's ItemStack: type, amount, name and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private String name;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public ItemStack(ItemStack item) { this(item.type, item.amount); name = item.name; enchantments.putAll(item.enchantments); }
	public Material getType() { return type; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Keeps only the display name, unlike Bukkit, which stores the whole meta.
	 */
	public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }
	public void addEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	public String toString() { return amount + " " + type + " " + name + " " + enchantments; }

	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		return meta;
	}
}
