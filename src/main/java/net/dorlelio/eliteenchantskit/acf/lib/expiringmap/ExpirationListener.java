package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public abstract interface ExpirationListener<K, V> {
  public abstract void expired(K paramK, V paramV);
}
