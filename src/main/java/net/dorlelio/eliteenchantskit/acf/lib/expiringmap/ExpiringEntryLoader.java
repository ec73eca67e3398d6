/*
 * Callback that maps a key to an ExpiringValue wrapping the value.
 */
package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public interface ExpiringEntryLoader<K, V> {
   ExpiringValue<V> load(K key);
}
