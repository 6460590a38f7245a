// Stand-in for Bukkit's Enchantment: the enchantment the plug-ins use.
package org.bukkit.enchantments;

public enum Enchantment { ARROW_INFINITE }
