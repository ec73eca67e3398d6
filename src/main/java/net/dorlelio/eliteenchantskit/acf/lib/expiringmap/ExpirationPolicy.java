/*
 * Two-valued setting, ACCESSED or CREATED, carrying no further state.
 */
package net.dorlelio.eliteenchantskit.acf.lib.expiringmap;

public enum ExpirationPolicy {
  ACCESSED, CREATED;
}
