// Stand-in for the Bukkit API: an online player, as op or with the permissions given when joining.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

@Getter
public class Player extends CommandSender {
    private final Set<String> permissions;
    private final Location location;
    private final Inventory inventory = new Inventory(null, 36, "Inventory");
    private Inventory openInventory;

    public Player(String name, Set<String> permissions, Location location) {
        super(name, "[" + name + "] ");
        this.permissions = permissions;
        this.location = location;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Operator here just means holding the "op" permission, unlike Bukkit, where ops come from the
     * server's operator list.
     */
    public boolean isOp() {
        return permissions.contains("op");
    }

    @Override
    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }
}
