/*
 * Single-method callback, usable as a lambda, receiving a player and the Bukkit inventory close
 * event.
 */
package net.dorlelio.eliteenchantskits.utils.gui;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;

public interface CloseAction {
    void close(Player player, InventoryCloseEvent event);
}
