/*
 * Single-method callback, usable as a lambda, receiving a player and the Bukkit inventory click
 * event.
 */
package net.dorlelio.eliteenchantskits.utils.gui;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public interface ClickAction {
    void click(Player player, InventoryClickEvent event);
}
