// Stand-in for the Bukkit API: a task that the server runs on each tick until cancelled.
package org.bukkit.scheduler;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    @Getter private boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        Bukkit.getServer().getTasks().add(this);
    }

    public void cancel() {
        cancelled = true;
    }
}
