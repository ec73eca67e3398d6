/*
 * Opens a read-only preview of a kit's items at its maximum level; each item gets an empty click
 * handler.
 */
package net.dorlelio.eliteenchantskits.gkits.gui;

import lombok.AllArgsConstructor;

import net.dorlelio.eliteenchantskits.gkits.Gkit;
import net.dorlelio.eliteenchantskits.gkits.controllers.GkitItemsController;
import net.dorlelio.eliteenchantskits.utils.gui.Gui;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class GkitPreviewMenu {
    private final Gkit gkit;

    public void openInventory(Player player) {
        GkitItemsController itemsController = new GkitItemsController(gkit.getName(), gkit.getMaxLevel());

        int size = itemsController.getItems().size();
        // One row per nine items plus one, so 8 items give 1 row and 9 give 2.
        int rows = (size / 9) + 1;

        Gui inventory = new Gui("Previewing " + gkit.getName() + " Kit", rows);

        itemsController.getItems().forEach(itemStack -> inventory.addItem(itemStack, (clicker, event) -> {
        }));
        inventory.open(player);
    }
}
