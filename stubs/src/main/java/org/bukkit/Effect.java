// Stand-in for Bukkit's Effect: the effect the plug-ins play.
package org.bukkit;

public enum Effect { ENDER_SIGNAL }
