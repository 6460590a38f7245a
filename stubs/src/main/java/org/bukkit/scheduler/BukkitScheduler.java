// Stand-in for Bukkit's scheduler: repeating tasks run as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<long[]> waitAndPeriod = new ArrayList<>();

	/**
	 * The plugin is ignored here, while Bukkit ties the task to it.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		waitAndPeriod.add(new long[] { delay, period });
		return tasks.size();
	}

	public void tick() {
		for (int i = 0; i < tasks.size(); i++) {
			long[] times = waitAndPeriod.get(i);
			if (times[0]-- <= 0) { tasks.get(i).run(); times[0] = times[1] - 1; }
		}
	}
}
