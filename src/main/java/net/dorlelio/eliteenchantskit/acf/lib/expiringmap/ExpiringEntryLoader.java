package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public abstract interface ExpiringEntryLoader<K, V> {
   public abstract ExpiringValue<V> load(K key);
}
