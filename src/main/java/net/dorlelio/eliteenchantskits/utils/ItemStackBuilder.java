/*
 * Fluent builder around one ItemStack. Every setter goes through meta, which reads the item's
 * meta, applies one change, writes the meta back and returns the same builder for chaining. build
 * hands back the wrapped stack itself rather than a copy, so further calls on the builder still
 * change that stack.
 */
package net.dorlelio.eliteenchantskits.utils;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import net.dorlelio.eliteenchantskits.EliteEnchantsKits;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

@AllArgsConstructor
public class ItemStackBuilder {
    private final ItemStack itemStack;

    public ItemStackBuilder(Material material) {
        this(new ItemStack(material));
    }

    public ItemStackBuilder setName(String name) {
        // A null name leaves the current display name as it is.
        return name == null ? this : meta(itemMeta -> itemMeta.setDisplayName(Chat.color(name)));
    }

    public ItemStackBuilder setLore(List<String> lore) {
        // Each lore line has its colour codes translated separately, and the result replaces the
        // whole lore.
        return meta(itemMeta -> itemMeta.setLore(lore.stream().map(Chat::color).collect(Collectors.toList())));
    }

    /**
     * Tags written after this are stored on the item, keyed by the plugin
     */
    public ItemStackBuilder nbt() {
        // Changes nothing: set writes plugin-keyed tags whether or not this is called first.
        return this;
    }

    public ItemStackBuilder set(String key, String value) {
        // The tag is stored as a string under the plugin's namespace; PlayerGkitListener reads the
        // "gkit-item" tag this way.
        return meta(itemMeta -> itemMeta.getPersistentDataContainer().set(new NamespacedKey(EliteEnchantsKits.getInstance(), key), PersistentDataType.STRING, value));
    }

    public ItemStack build() {
        return itemStack;
    }

    private ItemStackBuilder meta(Consumer<ItemMeta> change) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        change.accept(itemMeta);
        // getItemMeta gives a copy in Bukkit, so the change only reaches the item once the meta is
        // set back here.
        itemStack.setItemMeta(itemMeta);
        return this;
    }
}
