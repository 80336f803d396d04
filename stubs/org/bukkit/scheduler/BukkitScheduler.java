// Stand-in of the Bukkit API for PixelJump (stubs/): not Bukkit itself, only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Counts in ticks, 20 a second; the server calls tick() once for each. */
public class BukkitScheduler {
	private final Map<Integer, long[]> tasks = new LinkedHashMap<Integer, long[]>();
	private final Map<Integer, Runnable> runnables = new LinkedHashMap<Integer, Runnable>();
	private int lastId;
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		runnables.put(++lastId, task);
		tasks.put(lastId, new long[] { tick + Math.max(1, delay), period });
		return lastId;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
		runnables.remove(id);
	}

	public void cancelAllTasks() {
		tasks.clear();
		runnables.clear();
	}

	public void tick() {
		tick++;
		for (Map.Entry<Integer, long[]> task : new ArrayList<Map.Entry<Integer, long[]>>(tasks.entrySet())) {
			long[] time = task.getValue();
			if (tasks.get(task.getKey()) == time && time[0] == tick) {
				Runnable runnable = runnables.get(task.getKey());
				time[0] += time[1];
				if (time[1] <= 0) {
					cancelTask(task.getKey());
				}
				runnable.run();
			}
		}
	}
}
