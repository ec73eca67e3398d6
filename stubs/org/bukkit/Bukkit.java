// Stand-in for the Bukkit API: the static door to the running stand-in server.
package org.bukkit;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    @Getter @Setter private static Server server;

    public static String getVersion() {
        // This stub returns fixed text, unlike Bukkit, which reports the running server's version.
        return "stand-in (MC: 1.16.5)";
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.getCommandMap().dispatch(sender, commandLine);
    }

    public static CommandSender getConsoleSender() {
        return server.getConsole();
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
