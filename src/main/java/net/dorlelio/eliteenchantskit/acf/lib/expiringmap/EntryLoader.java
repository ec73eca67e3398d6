package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public abstract interface EntryLoader<K, V> {
   public abstract V load(K key);
}
