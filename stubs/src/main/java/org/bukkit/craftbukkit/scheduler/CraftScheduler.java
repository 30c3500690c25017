// Stand-in for the server's scheduler: runs each task when its tick comes, as the server ticks.
package org.bukkit.craftbukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.*;

public class CraftScheduler implements BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/**
	 * Ignores the plugin; a negative period repeats each tick here, whereas Bukkit runs such a
	 * task once.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		Task scheduled = new Task(task, Math.max(period, 1));
		scheduled.nextTick = currentTick + delay;
		tasks.add(scheduled);
		return scheduled;
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextTick <= currentTick) {
				task.runnable.run();
				task.nextTick += task.period;
			}
		}
	}

	private class Task implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long nextTick;

		private Task(Runnable runnable, long period) {
			this.runnable = runnable;
			this.period = period;
		}

		public void cancel() {
			tasks.remove(this);
		}
	}
}
