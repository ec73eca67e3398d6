/*
 * ACF command registered under the aliases gkit and gkits. The bare command opens GkitMenu for the
 * sender. "give" puts a kit's give item into a player's inventory, and "giveitems" hands out or
 * drops the kit's contents at a chosen level through GkitItemsController. Both subcommands look
 * the kit up in the static gkits map, so every kit name is rejected until the delayed loading in
 * the plugin class has run.
 */
package net.dorlelio.eliteenchantskits.gkits;

import net.dorlelio.eliteenchantskit.acf.BaseCommand;
import net.dorlelio.eliteenchantskit.acf.annotation.CommandAlias;
import net.dorlelio.eliteenchantskit.acf.annotation.CommandPermission;
import net.dorlelio.eliteenchantskit.acf.annotation.Default;
import net.dorlelio.eliteenchantskit.acf.annotation.HelpCommand;
import net.dorlelio.eliteenchantskit.acf.annotation.Subcommand;
import net.dorlelio.eliteenchantskit.acf.bukkit.contexts.OnlinePlayer;
import net.dorlelio.eliteenchantskits.EliteEnchantsKits;
import net.dorlelio.eliteenchantskits.gkits.controllers.GkitItemsController;
import net.dorlelio.eliteenchantskits.gkits.gui.GkitMenu;
import net.dorlelio.eliteenchantskits.utils.Chat;
import net.dorlelio.eliteenchantskits.utils.Message;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@CommandAlias("gkit|gkits")
public class GkitCommand extends BaseCommand {

    @Default
    public void open(CommandSender commandSender) {
        // The sender is cast to Player and the menu is built for that player.
        new GkitMenu(EliteEnchantsKits.getInstance(), (Player) commandSender).openInventory();
    }

    @HelpCommand
    public void sendHelp(CommandSender sender) {
        Chat.msg(sender, "&e&l----- &6&lElite&e&lEnchantments &6&nGkit&6&l Commands &e&l-----",
                "",
                "&e/gkit",
                "&e/gkit &6give &7<player> <gkit>",
                "&e/gkit &6giveitems &7<player> <gkit> &e[level] [dropItems(true/false)]",
                "",
                "&eUse &6/help 2 &eto view the other commands",
                "",
                "&7<> &8- &fRequire Argument",
                "&e[] &8- &fOptional Argument",
                "");
    }

    @Subcommand("give")
    @CommandPermission("gkits.give")
    public void giveGem(CommandSender commandSender, OnlinePlayer player, String gkit) {
        // The lookup uses the exact map key, which is the kit file name without its extension, for
        // example "arena-champion".
        if (!EliteEnchantsKits.getGkits().containsKey(gkit)) {
            Message.GKIT__INVALID.msg(commandSender);
            return;
        }
        // firstEmpty() returns -1 when no slot is free. The single give item only needs one slot,
        // and the message is sent to the target player rather than the sender.
        if (player.getPlayer().getInventory().firstEmpty() == -1) {
            Message.INVENTORY_FULL.msg(player.getPlayer());
            return;
        }
        player.getPlayer().getInventory().addItem(EliteEnchantsKits.getGkits().get(gkit).build());
        // The message's {PLAYER} and {GKIT} placeholders are replaced with the target's name and
        // the kit key.
        Chat.msg(commandSender, Message.GKIT__GIVEN_PLAYER.toString().replace("{PLAYER}", player.getPlayer().getName()).replace("{GKIT}", gkit));
    }

    @Subcommand("giveitems")
    @CommandPermission("gkits.giveitems")
    public void giveKitItems(CommandSender sender, OnlinePlayer onlinePlayer, String gkit, @Default("1") Integer level, @Default("false") boolean dropItems) {
        if (!EliteEnchantsKits.getGkits().containsKey(gkit)) {
            Message.GKIT__INVALID.msg(sender);
            return;
        }
        Player player = onlinePlayer.getPlayer();
        GkitItemsController itemsController = new GkitItemsController(gkit, level);
        if (dropItems) {
            // AIR entries are skipped, and each remaining item is dropped as an entity at the
            // player's location. The method then returns so that the inventory branch is not also
            // run.
            itemsController.getItems().stream().filter(itemStack -> itemStack.getType() != Material.AIR).forEach(itemStack -> player.getLocation().getWorld().dropItem(player.getLocation(), itemStack));
            Chat.msg(sender, Message.GKIT__DROP_ITEMS.toString().replace("{PLAYER}", player.getName()).replace("{GKIT}", gkit));
            return;
        }

        // This branch filters no AIR entries and checks no free space before each addItem call.
        itemsController.getItems().forEach(itemStack -> player.getInventory().addItem(itemStack));
        Chat.msg(sender, Message.GKIT__GIVE_ITEMS.toString().replace("{PLAYER}", player.getName()).replace("{GKIT}", gkit));
    }
}
