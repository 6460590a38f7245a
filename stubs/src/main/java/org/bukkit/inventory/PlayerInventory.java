// Stand-in for Bukkit's PlayerInventory: 36 slots and the slot held in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	public int held;

	public ItemStack getItem(int slot) { return slots[slot]; }
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }

	/**
	 * Never merges into matching stacks and returns no leftovers when full, unlike Bukkit.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) if (slots[i] == null) { slots[i] = item; return; }
	}

	public boolean contains(Material type) {
		for (ItemStack item : slots) if (item != null && item.getType() == type) return true;
		return false;
	}

	public void remove(Material type) {
		for (int i = 0; i < slots.length; i++) if (slots[i] != null && slots[i].getType() == type) slots[i] = null;
	}
}
