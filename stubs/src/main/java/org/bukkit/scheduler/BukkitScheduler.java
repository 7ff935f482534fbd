// Stand-in for Bukkit's scheduler: every task runs at once.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    default BukkitTask runTask(Plugin plugin, Runnable task) {
        task.run();
        return null;
    }

    default BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return runTask(plugin, task); }
}
