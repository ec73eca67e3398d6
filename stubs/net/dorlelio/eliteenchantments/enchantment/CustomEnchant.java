// Stand-in for the EliteEnchantments plugin: a custom enchant, applied as a lore line.
package net.dorlelio.eliteenchantments.enchantment;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
@AllArgsConstructor
public class CustomEnchant {
    private final String name;
    private final int maxLevel;

    public ItemStack applyEnchantment(ItemStack itemStack, int level) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        List<String> lore = itemMeta.getLore();
        lore.add("\u00a77" + name + " " + new RomanNumeral(level));
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
