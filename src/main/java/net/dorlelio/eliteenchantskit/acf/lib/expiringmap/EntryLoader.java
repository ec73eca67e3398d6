/*
 * Callback that produces a value for a given key.
 */
package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public interface EntryLoader<K, V> {
   V load(K key);
}
