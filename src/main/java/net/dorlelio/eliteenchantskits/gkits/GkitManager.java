/*
 * Converts each kit YAML held in gkitfiles into a Gkit and stores it in gkits under the same key,
 * so it must run after the plugin's loadFiles. fetchData reads the top-level fields, the menu
 * display settings and the give-item settings. Only the three menu materials have defaults, and
 * the maximum level is derived from the number of configured levels.
 */
package net.dorlelio.eliteenchantskits.gkits;

import com.cryptomorin.xseries.XMaterial;

import net.dorlelio.eliteenchantskits.EliteEnchantsKits;

import org.bukkit.configuration.file.YamlConfiguration;

public class GkitManager {

    public void load() {
        EliteEnchantsKits.getGkitfiles().keySet().forEach(s -> EliteEnchantsKits.getGkits().put(s, fetchData(s)));
    }

    public Gkit fetchData(String name) {
        YamlConfiguration config = EliteEnchantsKits.getGkitfiles().get(name);
        // The count covers only the direct keys under "levels". For example, keys 0 to 5 give size
        // 6, which makes maxLevel 5. A file without a "levels" section throws a
        // NullPointerException here.
        int size = config.getConfigurationSection("levels").getKeys(false).size();
        return new Gkit(
                name,

                config.getString("name"),
                config.getString("permission"),
                config.getInt("cooldown"),
                config.getInt("slot"),

                XMaterial.matchXMaterial(config.getString("display.cooldown-material", "YELLOW_STAINED_GLASS_PANE")).get(),
                XMaterial.matchXMaterial(config.getString("display.locked-material", "RED_STAINED_GLASS_PANE")).get(),
                XMaterial.matchXMaterial(config.getString("display.material", "DIAMOND")).get(),
                config.getString("display.name"),
                config.getStringList("display.lore"),

                XMaterial.matchXMaterial(config.getString("display-item.material")).get(),
                config.getString("display-item.name"),
                config.getStringList("display-item.lore"),

                size-1);
    }

}
