// Stand-in for the Bukkit API: a world that keeps what is dropped in it (air cannot be dropped).
package org.bukkit;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

@Getter
public class World {
    private final List<ItemStack> dropped = Lists.newArrayList();

    public void dropItem(Location location, ItemStack item) {
        if (item.getType() == Material.AIR) throw new IllegalArgumentException("Cannot drop air");
        dropped.add(item);
    }
}
