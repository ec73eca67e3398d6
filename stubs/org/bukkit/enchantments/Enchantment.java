// Stand-in for the Bukkit API: the vanilla enchantments that the shipped gkit files name.
package org.bukkit.enchantments;

import com.google.common.base.Enums;

public enum Enchantment {
    DAMAGE_ALL, DIG_SPEED;

    public static Enchantment getByName(String name) {
        return Enums.getIfPresent(Enchantment.class, name).orNull();
    }
}
