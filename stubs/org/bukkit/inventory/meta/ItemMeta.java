// Stand-in for the Bukkit API: an item's name, lore, enchantments and tags.
package org.bukkit.inventory.meta;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.ToString;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

@Getter
@Setter
@ToString
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore = Lists.newArrayList();
    private Map<Enchantment, Integer> enchants = Maps.newHashMap();
    private PersistentDataContainer persistentDataContainer = new PersistentDataContainer();

    public List<String> getLore() {
        return Lists.newArrayList(lore);
    }

    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // ignoreLevelRestriction is ignored and nothing is returned, unlike Bukkit, which can
        // refuse levels above the maximum.
        enchants.put(enchantment, level);
    }

    @Override
    @SneakyThrows
    public ItemMeta clone() {
        ItemMeta meta = (ItemMeta) super.clone();
        meta.lore = getLore();
        meta.enchants = Maps.newHashMap(enchants);
        meta.persistentDataContainer = (PersistentDataContainer) persistentDataContainer.clone();
        return meta;
    }
}
