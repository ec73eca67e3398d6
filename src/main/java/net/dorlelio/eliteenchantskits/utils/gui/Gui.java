/*
 * A menu that is the holder of its own inventory, which is how GuiListener recognises its clicks.
 * Each slot filled through setItem or addItem also gets its ClickAction stored in a map keyed by
 * slot number.
 */
package net.dorlelio.eliteenchantskits.utils.gui;

import com.google.common.collect.Maps;

import java.util.HashMap;

import lombok.Getter;

import net.dorlelio.eliteenchantskits.utils.Chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

@Getter
public class Gui implements InventoryHolder {
    private final Inventory inventory;
    private final HashMap<Integer, ClickAction> actions = Maps.newHashMap();

    public Gui(String title, int rows) {
        // Each row is 9 slots, so 3 rows give 27. Passing this as the holder is what GuiListener
        // checks.
        inventory = Bukkit.createInventory(this, rows * 9, Chat.color(title));
    }

    public void setItem(int slot, ItemStack itemStack, ClickAction action) {
        inventory.setItem(slot, itemStack);
        // Setting a slot again replaces its earlier action. A null action is kept as well, and
        // GuiListener then does nothing on that click.
        actions.put(slot, action);
    }

    public void addItem(ItemStack itemStack, ClickAction action) {
        // Takes the lowest slot that firstEmpty reports as empty.
        setItem(inventory.firstEmpty(), itemStack, action);
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }
}
