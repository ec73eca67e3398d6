/*
 * Lets a player right-click with an item tagged "gkit-item" to raise their level in the gkit named
 * by that tag. The tag's string is looked up in the plugin's gkit map. If a gkit is found, the
 * interaction is cancelled and a new Database for this player and gkit name reads the stored
 * level. If the level is below the gkit's maximum, one is written back and one item is used up. At
 * the maximum, the player only gets a message, and both the item and the level stay as they were.
 */
package net.dorlelio.eliteenchantskits.gkits.listeners;

import net.dorlelio.eliteenchantskits.EliteEnchantsKits;
import net.dorlelio.eliteenchantskits.gkits.Gkit;
import net.dorlelio.eliteenchantskits.gkits.database.Database;
import net.dorlelio.eliteenchantskits.utils.Chat;
import net.dorlelio.eliteenchantskits.utils.Message;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class PlayerGkitListener implements Listener {

    @EventHandler
    public void onGemUse(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        // Only right-clicks, in the air or on a block, count as a use; left clicks and physical
        // actions are ignored.
        if (item == null || (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK))
            return;
        // The tag is read under the plugin's namespace with the key "gkit-item", the same way
        // ItemStackBuilder.set writes it.
        String name = item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(EliteEnchantsKits.getInstance(), "gkit-item"), PersistentDataType.STRING);
        Gkit gkit = EliteEnchantsKits.getGkits().get(name);
        if (gkit == null)
            return;
        // Cancelling happens before the level check, so even a gem whose gkit is already maxed
        // never does its normal right-click action, such as being placed.
        event.setCancelled(true);

        Player player = event.getPlayer();
        Database database = new Database(player, name);
        int level = database.getLevel();
        // For example, with a max level of 3, a stored level of 3 only sends the max-level
        // message, while a stored level of 2 is raised to 3.
        if (level >= gkit.getMaxLevel()) {
            Chat.msg(player, Message.GKIT__MAX_LEVEL.toString().replace("{GKIT}", gkit.getDisplay()));
            return;
        }
        database.setLevel(level + 1);
        // The level is saved before the item is used up, and the message reports the new level,
        // level + 1.
        item.setAmount(item.getAmount() - 1);
        Chat.msg(player, Message.GKIT__LEVEL_UP.toString().replace("{GKIT}", gkit.getDisplay()).replace("{LEVEL}", String.valueOf(level + 1)));
    }
}
