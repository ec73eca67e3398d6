// Replacement for ACF (the command framework): a value that ExpiringEntryLoader loads.
package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public class ExpiringValue<V> {
}
