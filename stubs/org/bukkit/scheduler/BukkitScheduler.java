// Bukkit server API stand-in.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    /**
     * Returns no task id, unlike Bukkit.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {tick + delay, period}); }

    public void pass(long ticks) {
        for(long end = tick + ticks; tick < end;) {
            tick++;
            tasks.forEach((task, due) -> { if(due[0] == tick) { due[0] += due[1]; task.run(); } });
        }
    }
}
