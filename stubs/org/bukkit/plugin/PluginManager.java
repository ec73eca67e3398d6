// Stand-in for the Bukkit API: hands each event to the registered handlers of its type.
package org.bukkit.plugin;

import com.google.common.collect.Lists;

import java.lang.reflect.Method;
import java.util.List;

import lombok.SneakyThrows;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = Lists.newArrayList();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    @SneakyThrows
    public void callEvent(Object event) {
        // Calls handlers in registration order, ignoring priority and ignoreCancelled, both of
        // which Bukkit honours.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }
}
