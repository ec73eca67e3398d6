// Stand-in for the Bukkit API: a stack of items with its meta.
package org.bukkit.inventory;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
@Setter
public class ItemStack {
    private final Material type;
    private int amount = 1;
    private ItemMeta itemMeta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * This stub always gives meta, even for AIR, unlike Bukkit, which returns null there.
     */
    public ItemMeta getItemMeta() {
        return itemMeta.clone();
    }

    public void setItemMeta(ItemMeta itemMeta) {
        this.itemMeta = itemMeta.clone();
    }

    @Override
    public String toString() {
        return type + " x" + amount + " " + itemMeta;
    }
}
