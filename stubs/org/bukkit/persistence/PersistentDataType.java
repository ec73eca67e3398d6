// Stand-in for the Bukkit API: the type of a stored tag.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
    PersistentDataType<String, String> STRING = new PersistentDataType<String, String>() { };
}
