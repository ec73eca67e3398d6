/*
 * Chat messages, each with a built-in default text and a YAML path derived from its name. toString
 * gives the text from the shared file if one is set and holds the path, otherwise the default,
 * with colour codes translated. Callers fill placeholders such as {GKIT} and {PLAYER} in that
 * returned string.
 */
package net.dorlelio.eliteenchantskits.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

@AllArgsConstructor
public enum Message {
    GKIT__INVALID("&cThat gkit does not exist!"),
    GKIT__GIVEN_PLAYER("&aGave {PLAYER} the &e{GKIT} &agkit gem."),
    GKIT__GIVE_ITEMS("&aGave {PLAYER} the items of the &e{GKIT} &agkit."),
    GKIT__DROP_ITEMS("&aDropped the items of the &e{GKIT} &agkit at {PLAYER}."),
    GKIT__LOCKED_MESSAGE("&cYou have not unlocked this gkit!"),
    GKIT__REDEEM_MESSAGE("&aYou have redeemed this gkit!"),
    GKIT__COOLDOWN_MESSAGE("&cYou can redeem this gkit again in {TIME}."),
    GKIT__LEVEL_UP("&aYour {GKIT} &agkit is now level {LEVEL}!"),
    GKIT__MAX_LEVEL("&cYour {GKIT} &cgkit is already at its max level!"),
    INVENTORY_FULL("&cYour inventory is full!");

    /**
     * A single file is shared by all constants; until it is set, every message uses its default.
     */
    @Setter private static YamlConfiguration file;
    /**
     * GKIT__LEVEL_UP becomes "gkit__level_up", then "gkit.level_up", then "gkit.level-up". Double
     * underscores must be replaced before single ones, or "__" would turn into "--".
     */
    @Getter private final String path = name().toLowerCase().replace("__", ".").replace('_', '-');
    private final String def;

    public String getDefault() {
        return def;
    }

    public void msg(CommandSender sender) {
        Chat.msg(sender, toString());
    }

    @Override
    public String toString() {
        // Colour codes are translated after the lookup, so texts from the file may use '&' codes
        // too.
        return Chat.color(file == null ? def : file.getString(path, def));
    }
}
