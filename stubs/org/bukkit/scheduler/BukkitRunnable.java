// Stand-in for the Bukkit API: a task run by the server's ticks until cancelled.
package org.bukkit.scheduler;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    @Getter private boolean cancelled;
    private long next, period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.next = Bukkit.getServer().getTicks() + delay;
        this.period = period;
        Bukkit.getServer().getTasks().add(this);
    }

    public boolean isDue(long tick) {
        if (cancelled || tick < next) return false;
        next = tick + period;
        return true;
    }

    public void cancel() {
        cancelled = true;
    }
}
