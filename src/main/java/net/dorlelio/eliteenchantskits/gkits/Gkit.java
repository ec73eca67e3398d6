/*
 * Immutable kit definition that GkitManager builds from one YAML file, using a Lombok all-args
 * constructor whose parameters follow the field order below. build() makes the kit's give item,
 * tagged in NBT with the kit name. buildDisplay(player) makes the menu icon, picking its material
 * from the player's permission and cooldown state and filling level, max-level and name
 * placeholders into the configured name and lore.
 */
package net.dorlelio.eliteenchantskits.gkits;

import com.cryptomorin.xseries.XMaterial;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

import net.dorlelio.eliteenchantments.enchantment.RomanNumeral;
import net.dorlelio.eliteenchantments.utils.ItemUtils;
import net.dorlelio.eliteenchantskits.gkits.database.CooldownManager;
import net.dorlelio.eliteenchantskits.gkits.database.Database;
import net.dorlelio.eliteenchantskits.utils.ItemStackBuilder;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Getter(AccessLevel.PUBLIC)
@AllArgsConstructor
public class Gkit {

    /**
     * name is the gkitfiles key, while display is the text substituted for {NAME}.
     */
    private final String name, display, permission;
    private final long cooldown;
    private final int slot;

    private final XMaterial cooldownMaterial;
    private final XMaterial lockedMaterial;
    private final XMaterial displayMaterial;
    private final String displayName;
    private final List<String> displayLore;

    private final XMaterial itemDisplayMaterial;
    private final String itemDisplayName;
    private final List<String> itemDisplayLore;

    /**
     * Set by GkitManager to the number of keys under "levels" minus one.
     */
    private final int maxLevel;

    public ItemStack build() {
        HashMap<String, String> placeholders = Maps.newHashMap();
        placeholders.put("{NAME}", display);
        // The item stores the kit's key name under the NBT key "gkit-item", and {NAME} in its name
        // and lore becomes display.
        return ItemUtils.replaceData(new ItemStackBuilder(itemDisplayMaterial.parseItem()).setName(itemDisplayName).setLore(itemDisplayLore).nbt().set("gkit-item", name).build(), placeholders);
    }

    public ItemStack buildDisplay(Player player) {
        HashMap<String, String> placeholders = Maps.newHashMap();
        // Without the permission the status is "locked" whatever the cooldown. Otherwise it is
        // "cooldown" or "unlocked" depending on CooldownManager.
        final String status = player.hasPermission(getPermission()) ? (CooldownManager.isInCooldown(player.getUniqueId(), name) ? "cooldown" : "unlocked") : "locked";
        String level;

        // A stored level of zero or below is shown as the plain text "0". Any higher level is
        // converted by RomanNumeral.
        if (new Database(player, name).getLevel() <= 0)  {
            level = "0";
        } else level = new RomanNumeral(new Database(player, name).getLevel()).toString();
        placeholders.put("{LEVEL}", level);

        // If RomanNumeral throws a NumberFormatException for maxLevel, the plain decimal digits
        // are used instead.
        try {
            placeholders.put("{MAX-LEVEL}", new RomanNumeral(maxLevel).toString());
        } catch(NumberFormatException exception) {
            placeholders.put("{MAX-LEVEL}", String.valueOf(maxLevel));
        }

        placeholders.put("{NAME}", display);

        // displayMaterial is the default, used for "unlocked". It is swapped for the locked or
        // cooldown material according to status.
        ItemStack itemStack = displayMaterial.parseItem();
        if (status.equalsIgnoreCase("locked")) itemStack = lockedMaterial.parseItem();
        else if (status.equalsIgnoreCase("cooldown")) itemStack = cooldownMaterial.parseItem();

        return ItemUtils.replaceData(new ItemStackBuilder(itemStack).setName(displayName).setLore(displayLore).build(), placeholders);
    }
}
