// Stand-in for Bukkit's Material: the item types the plug-ins use.
package org.bukkit;

public enum Material { AIR, ARROW, BOW, ENDER_PEARL }
