// Stand-in for the Bukkit API: a key owned by a plugin.
package org.bukkit;

import lombok.Value;

import org.bukkit.plugin.java.JavaPlugin;

@Value
public class NamespacedKey {
    String namespace, key;

    public NamespacedKey(JavaPlugin plugin, String key) {
        this.namespace = plugin.getName();
        this.key = key;
    }
}
