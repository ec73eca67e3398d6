/*
 * Cancels every click in an inventory whose holder is a Gui, so nothing can be moved, then runs
 * the action stored for the clicked slot, if any.
 */
package net.dorlelio.eliteenchantskits.utils.gui;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GuiListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (event.getInventory() == null || !(event.getInventory().getHolder() instanceof Gui))
            return;
        event.setCancelled(true);
        // Raw slots from 0 to size - 1 are the Gui's own slots. Clicks in the player's inventory
        // below have higher raw slots, find no action, but are still cancelled.
        ClickAction action = ((Gui) event.getInventory().getHolder()).getActions().get(event.getRawSlot());
        if (action != null)
            action.click((Player) event.getWhoClicked(), event);
    }
}
