package net.dorlelio.eliteenchantskits.gkits.controllers;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.dorlelio.eliteenchantments.EliteEnchantments;
import net.dorlelio.eliteenchantments.enchantment.CustomEnchant;
import net.dorlelio.eliteenchantskits.EliteEnchantsKits;
import net.dorlelio.eliteenchantskits.utils.Chat;
import net.dorlelio.eliteenchantskits.utils.ItemStackBuilder;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the contents of one gkit at one level from that gkit's YAML file, under
 * levels.<level>.items and levels.<level>.commands.
 */
@AllArgsConstructor
@Getter
public class GkitItemsController {
    private final String gkit;
    private final int level;

    public List<ItemStack> getItems() {
        YamlConfiguration config = EliteEnchantsKits.getGkitfiles().get(getGkit());

        if (!config.contains("levels." + level + ".items"))
            return Lists.newArrayList();

        // Entries are read as keys 0 to size-1, so keys must be consecutive from 0. With a gap,
        // the missing number yields AIR and the highest key is never read.
        int size = config.getConfigurationSection("levels." + level + ".items").getKeys(false).size();

        List<ItemStack> itemStacks = Lists.newArrayList();
        for (int i = 0; i < size; i++) {
            // An item that fails its chance roll comes back as AIR, so the list always holds size
            // entries.
            itemStacks.add(getItem(i));
        }
        return itemStacks;
    }

    public List<String> getCommands() {
        YamlConfiguration config = EliteEnchantsKits.getGkitfiles().get(getGkit());

        if (!config.contains("levels." + level + ".commands"))
            return Lists.newArrayList();

        int size = config.getConfigurationSection("levels." + level + ".commands").getKeys(false).size();

        List<String> commands = Lists.newArrayList();
        for (int i = 0; i < size; i++) {
            // Missing numbers are skipped here, but a key numbered size or higher is never read.
            if (config.contains("levels." + level + ".commands." + i + ".command")) {
                commands.add(config.getString("levels." + level + ".commands." + i + ".command"));
            }
        }
        return commands;
    }

    public ItemStack getItem(int slot) {
        YamlConfiguration config = EliteEnchantsKits.getGkitfiles().get(getGkit());
        String path = "levels." + level + ".items." + slot + ".";

        // Chance is a percentage against a roll of 0 to 99. For example, 25 drops on 25 of 100
        // rolls, 100 or more always drops, and 0 or missing never does.
        int chance = config.getInt(path + "chance");

        if (ThreadLocalRandom.current().nextInt(100) < chance) {
            Material material = Material.valueOf(config.getString(path + "material"));
            String name = config.getString(path + "name");
            List<String> lore = config.getStringList(path + "lore");

            ItemStack itemStack = new ItemStackBuilder(material).setName(name).setLore(lore).build();
            ItemMeta itemMeta = itemStack.getItemMeta();

            if (config.contains(path + "vanilla-enchants")) {
                for (String s : config.getStringList(path + "vanilla-enchants")) {
                    // Expected format is NAME:level. A missing level throws.
                    String[] breakdown = s.split(":");

                    String enchantment = breakdown[0];
                    int lvl = Integer.parseInt(breakdown[1]);

                    Enchantment enchant = Enchantment.getByName(enchantment);
                    // True lifts the vanilla level cap, so levels above the normal maximum are
                    // kept.
                    itemMeta.addEnchant(enchant, lvl, true);
                }
            }

            // Written back before custom enchants, so the stack passed to applyEnchantment already
            // carries the vanilla enchants.
            itemStack.setItemMeta(itemMeta);

            if (config.contains(path + "custom-enchants")) {
                for (String s : config.getStringList(path + "custom-enchants")) {
                    // Accepted forms are name:level, name:min-max and name:level:chance.
                    String[] breakdown = s.split(":");

                    String enchantment = breakdown[0];
                    int lvl = 1;

                    // A range such as 2-4 picks 2, 3 or 4 evenly, and min must not exceed max. Any
                    // other dash form leaves the level at 1.
                    if (breakdown[1].contains("-")) {
                        String[] levelBreak = breakdown[1].split("-");

                        if (levelBreak.length == 2) {
                            int min = Integer.parseInt(levelBreak[0]);
                            int max = Integer.parseInt(levelBreak[1]);

                            lvl = ThreadLocalRandom.current().nextInt(min, max + 1);
                        }
                    } else {
                        lvl = Integer.parseInt(breakdown[1]);
                    }

                    try {
                        CustomEnchant customEnchant = EliteEnchantments.getEnchantMap().get(enchantment);

                        // Levels above the enchant's maximum are dropped without a log line.
                        if (lvl > customEnchant.getMaxLevel())
                            continue;

                        // The third field is its own percentage roll, separate from the item's
                        // chance.
                        if (breakdown.length == 3) {
                            int enchChance = Integer.parseInt(breakdown[2]);
                            if (ThreadLocalRandom.current().nextInt(100) < enchChance) {
                                itemStack = customEnchant.applyEnchantment(itemStack, lvl);
                            }
                            continue;
                        }
                        itemStack = customEnchant.applyEnchantment(itemStack, lvl);
                    } catch (NullPointerException exception) {
                        Chat.log("&cFailed to load " + enchantment + " enchant on " + gkit + " kit");
                    }
                }
            }
            return itemStack;
        }
        return new ItemStack(Material.AIR);
    }
}
