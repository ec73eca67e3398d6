// Stand-in for the EliteEnchantments plugin: fills placeholders in an item's name and lore, and colours them.
package net.dorlelio.eliteenchantments.utils;

import java.util.HashMap;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtils {
    public static ItemStack replaceData(ItemStack itemStack, HashMap<String, String> data) {
        UnaryOperator<String> replace = text -> {
            for (String key : data.keySet()) text = text.replace(key, data.get(key));
            return ChatColor.translateAlternateColorCodes('&', text);
        };
        ItemMeta itemMeta = itemStack.getItemMeta();
        if (itemMeta.getDisplayName() != null) itemMeta.setDisplayName(replace.apply(itemMeta.getDisplayName()));
        itemMeta.setLore(itemMeta.getLore().stream().map(replace).collect(Collectors.toList()));
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
