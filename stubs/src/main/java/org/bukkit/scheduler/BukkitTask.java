// Stand-in for Bukkit's task.
package org.bukkit.scheduler;

public interface BukkitTask { }
