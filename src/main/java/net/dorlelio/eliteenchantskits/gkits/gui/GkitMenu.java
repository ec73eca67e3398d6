/*
 * Builds and opens the kit selection menu for one player, with one button per registered kit at
 * its configured slot. Each button's lore gets a status block (locked, cooldown or unlocked) taken
 * from the config's Messages section. Its click handler chooses between a preview, a refusal, or
 * giving the kit's items and console commands at the player's stored level. Normal redemptions
 * start the kit's cooldown through CooldownManager; operators and holders of gkits.admin redeem
 * without a cooldown check or a new cooldown.
 */
package net.dorlelio.eliteenchantskits.gkits.gui;

import com.google.common.collect.ImmutableList;

import java.util.List;

import lombok.AllArgsConstructor;

import net.dorlelio.eliteenchantskits.EliteEnchantsKits;
import net.dorlelio.eliteenchantskits.gkits.Gkit;
import net.dorlelio.eliteenchantskits.gkits.controllers.GkitItemsController;
import net.dorlelio.eliteenchantskits.gkits.database.CooldownManager;
import net.dorlelio.eliteenchantskits.gkits.database.Database;
import net.dorlelio.eliteenchantskits.utils.Chat;
import net.dorlelio.eliteenchantskits.utils.Message;
import net.dorlelio.eliteenchantskits.utils.gui.Gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@AllArgsConstructor
public class GkitMenu {
    private final EliteEnchantsKits plugin;
    private final Player player;

    public void openInventory() {
        Gui inventory = new Gui(
                plugin.getConfig().getString("Gui-Name"),
                plugin.getConfig().getInt("Gui-Rows")
        );

        EliteEnchantsKits.getGkits().forEach((name, gkit) -> {
            // Status is fixed when the menu is built and captured by the click handler below; the
            // map key name doubles as the cooldown key and the Database key.
            String status = player.hasPermission(gkit.getPermission()) ?
                    CooldownManager.isInCooldown(player.getUniqueId(), name) ? "cooldown" : "unlocked" : "locked";

            inventory.setItem(
                    gkit.getSlot(),
                    replacePlaceholder(status, gkit, gkit.buildDisplay(player)),
                    (clicker, event) -> {
                        // Right-click previews even a locked kit, because it is tested before the
                        // lock.
                        if (event.getClick() == ClickType.RIGHT) {
                            new GkitPreviewMenu(gkit).openInventory(player);
                            return;
                        }
                        if (status.equals("locked")) {
                            Message.GKIT__LOCKED_MESSAGE.msg(player);
                            player.closeInventory();
                            return;
                        }

                        // The admin bypass comes after the lock check, so it still requires the
                        // kit permission, and it neither checks nor starts a cooldown.
                        if (player.isOp() || player.hasPermission("gkits.admin")) {
                            GkitItemsController itemsController = new GkitItemsController(gkit.getName(), new Database(player, name).getLevel());
                            itemsController.getItems().forEach(itemStack -> player.getInventory().addItem(itemStack));
                            // {PLAYER} in each configured command becomes the redeemer's name
                            // before the console runs it.
                            itemsController.getCommands().forEach(s -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replace("{PLAYER}", player.getName())));
                            Message.GKIT__REDEEM_MESSAGE.msg(player);
                            player.closeInventory();
                            return;
                        }

                        if (status.equals("cooldown")) {
                            Chat.msg(player, Message.GKIT__COOLDOWN_MESSAGE.toString().replace("{TIME}", CooldownManager.getCooldownFormat(player.getUniqueId(), name)));
                            player.closeInventory();
                            return;
                        }

                        GkitItemsController itemsController = new GkitItemsController(gkit.getName(), new Database(player, name).getLevel());
                        itemsController.getItems().forEach(itemStack -> player.getInventory().addItem(itemStack));
                        itemsController.getCommands().forEach(s -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replace("{PLAYER}", player.getName())));

                        // The cooldown starts only after items and commands are given, keyed by
                        // the same name used for the status check.
                        new CooldownManager(player.getUniqueId(), name, gkit.getCooldown()).start();
                        Message.GKIT__REDEEM_MESSAGE.msg(player);
                        player.closeInventory();
                    });
        });
        inventory.open(player);
    }


    /**
     * Replaces {STATUS} placeholder
     *
     * @param type     Status of gkit
     * @param gkit     Gkit object
     * @param itemStack ItemStack from gkit.buildDisplay()
     */
    private ItemStack replacePlaceholder(String type, Gkit gkit, ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        List<String> lore = itemMeta.getLore();
        int index = 0;
        String prefix = "";
        // Finds the first lore line containing {STATUS}; that line without the marker becomes the
        // prefix. If no line matches, index ends at lore.size(), nothing is removed and the block
        // is appended with an empty prefix.
        for (String s : lore) {
            if (!s.contains("{STATUS}")) {
                index++;
                continue;
            }
            prefix = s.replace("{STATUS}", "");
            break;
        }
        if (index < lore.size()) lore.remove(index);
        // Inserting the reversed list at one index restores config order: for [A, B], B goes in at
        // index, then A in front of it, giving A, B.
        for (String s : ImmutableList.copyOf(EliteEnchantsKits.getInstance().getConfig().getStringList("Messages." + type)).reverse()) {
            if (type.equals("cooldown"))
                s = s.replace("{TIME}", CooldownManager.getCooldownFormat(player.getUniqueId(), gkit.getName()));
            lore.add(index, Chat.color(prefix + s));
        }
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
