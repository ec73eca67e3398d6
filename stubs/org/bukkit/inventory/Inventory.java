// Stand-in for the Bukkit API: slots of items; AIR and used-up stacks count as empty.
package org.bukkit.inventory;

import lombok.Getter;

import org.bukkit.Material;

@Getter
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        ItemStack item = contents[slot];
        return item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < contents.length; slot++)
            if (getItem(slot) == null) return slot;
        return -1;
    }

    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        // Puts the whole stack into one empty slot and returns nothing, unlike Bukkit, which
        // merges into matching stacks and returns what did not fit.
        if (item.getType() != Material.AIR && slot != -1) setItem(slot, item);
    }
}
