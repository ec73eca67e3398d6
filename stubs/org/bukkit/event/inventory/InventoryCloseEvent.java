// Stand-in for the Bukkit API: the closing of an inventory (named by CloseAction only).
package org.bukkit.event.inventory;

public class InventoryCloseEvent {
}
