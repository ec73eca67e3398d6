// Stand-in for the Bukkit API: the materials that the shipped files name.
package org.bukkit;

import com.google.common.base.Enums;

public enum Material {
    AIR, DIAMOND, NETHER_STAR, YELLOW_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE, DIAMOND_HELMET, DIAMOND_CHESTPLATE,
    DIAMOND_LEGGINGS, DIAMOND_BOOTS, DIAMOND_SWORD, DIAMOND_AXE, DIAMOND_PICKAXE;

    public static Material getMaterial(String name) {
        return Enums.getIfPresent(Material.class, name).orNull();
    }
}
