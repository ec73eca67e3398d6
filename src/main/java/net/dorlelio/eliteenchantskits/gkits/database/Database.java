/*
 * Stores each player's level for one kit in the plugin's shared YAML data under
 * "Data.<uuid>.<gkit>.level", writing to disk after every set. getLevel creates a 0 entry the
 * first time a permitted player is read.
 */
package net.dorlelio.eliteenchantskits.gkits.database;

import lombok.RequiredArgsConstructor;

import net.dorlelio.eliteenchantskits.EliteEnchantsKits;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class Database {
    private final Player player;
    private final String gkit;

    public YamlConfiguration config = EliteEnchantsKits.getInstance().data.getConfig();


    /**
     * Set Tier
     *
     * @param level Set player level
     */
    public void setLevel(int level) {
        config.set("Data." + player.getUniqueId() + "." + gkit + ".level", level);
        EliteEnchantsKits.getInstance().data.save();
    }

    /**
     * Get Tier
     *
     * @return Players level on specific kit!
     */
    public int getLevel() {
        // Players without the kit permission get no entry written; for them a missing path reads
        // back as getInt's default of 0.
        if (player.hasPermission(EliteEnchantsKits.getGkits().get(gkit).getPermission()) && !config.contains("Data." + player.getUniqueId() + "." + gkit + ".level")) {
            setLevel(0);
            return 0;
        } else {
            return config.getInt("Data." + player.getUniqueId() + "." + gkit + ".level");
        }
    }
}
