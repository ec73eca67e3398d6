/*
 * Callback that receives a key and its value and returns nothing.
 */
package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public interface ExpirationListener<K, V> {
  void expired(K key, V value);
}
