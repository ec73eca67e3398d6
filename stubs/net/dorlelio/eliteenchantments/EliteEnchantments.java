// Stand-in for the EliteEnchantments plugin: its custom enchants, read from its config.yml (enchants: name: max level).
package net.dorlelio.eliteenchantments;

import com.google.common.collect.Maps;

import java.util.HashMap;

import lombok.Getter;

import net.dorlelio.eliteenchantments.enchantment.CustomEnchant;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class EliteEnchantments extends JavaPlugin {
    @Getter private static EliteEnchantments instance;
    @Getter private static final HashMap<String, CustomEnchant> enchantMap = Maps.newHashMap();
    @Getter private boolean enchantsLoaded;

    @Override
    public void onEnable() {
        instance = this;
        enchantMap.clear();
        ConfigurationSection enchants = getConfig().getConfigurationSection("enchants");
        if (enchants != null) enchants.getKeys(false).forEach(name -> enchantMap.put(name, new CustomEnchant(name, enchants.getInt(name))));
        enchantsLoaded = true;
    }
}
