// Stand-in for the Bukkit API: a click on a slot of an open inventory.
package org.bukkit.event.inventory;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

@Getter
@AllArgsConstructor
public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final ClickType click;
    private final int rawSlot;
    private final Inventory inventory;
}
