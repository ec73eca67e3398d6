/*
 * Turns '&' colour codes into Minecraft colour codes and sends the coloured lines to any command
 * sender, including the console.
 */
package net.dorlelio.eliteenchantskits.utils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Chat {

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static void log(String message) {
        msg(Bukkit.getConsoleSender(), message);
    }

    public static void msg(CommandSender sender, String... lines) {
        // Each line is coloured on its own and sent as a separate message.
        Arrays.stream(lines).map(Chat::color).forEach(sender::sendMessage);
    }
}
