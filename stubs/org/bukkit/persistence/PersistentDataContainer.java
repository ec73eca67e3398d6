// Stand-in for the Bukkit API: the tags stored on an item's meta.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        return (Z) get(key);
    }
}
