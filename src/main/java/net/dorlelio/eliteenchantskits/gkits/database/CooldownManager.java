package net.dorlelio.eliteenchantskits.gkits.database;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.dorlelio.eliteenchantskits.EliteEnchantsKits;

/**
 * Cooldowns live in a shared map keyed by the player's UUID string joined to the cooldown name.
 * Each value is the expiry time in epoch milliseconds.
 */
public class CooldownManager {
    private final long timeInSeconds;
    private final UUID uuid;
    private final String cooldownName;

    /**
     * Cooldown Manager
     * <p>
     * Used in Hashmap referencing players uuid and then the name of the gkit
     *
     * @param uuid        Player to apply cooldown on
     * @param cooldownName Name of the Cooldown
     * @param timeInSeconds Time of the cooldown
     */
    public CooldownManager(UUID uuid, String cooldownName, long timeInSeconds) {
        this.uuid = uuid;
        this.cooldownName = cooldownName;
        this.timeInSeconds = timeInSeconds;
    }

    /**
     * Is Player in Cooldown
     *
     * @param uuid Player
     * @param cooldownName Cooldown
     * @return True or False
     */
    public static boolean isInCooldown(UUID uuid, String cooldownName) {
        // Entries past their expiry are removed as a side effect of this check.
        if (EliteEnchantsKits.getCooldowns().get(uuid + cooldownName) != null)
            if (EliteEnchantsKits.getCooldowns().get(uuid + cooldownName) > System.currentTimeMillis())
                return true;
        stop(uuid, cooldownName);
        return false;
    }

    /**
     * Stops Cooldown
     *
     * @param uuid Player
     * @param cooldownName Cooldown
     */
    public static void stop(UUID uuid, String cooldownName) {
        if (EliteEnchantsKits.getCooldowns().get(uuid + cooldownName) == null)
            return;
        EliteEnchantsKits.getCooldowns().remove(uuid + cooldownName);
    }


    /**
     * Get Time Remaining on Cooldown
     *
     * @param uuid Player
     * @param cooldownName Cooldown
     * @return Time in String format
     */
    public static String getCooldownFormat(UUID uuid, String cooldownName) {
        if (EliteEnchantsKits.getCooldowns().get(uuid + cooldownName) != null) {
            // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds. Each smaller unit
            // has the larger units already counted subtracted out.
            int millis = Math.abs((int) (System.currentTimeMillis() - EliteEnchantsKits.getCooldowns().get(uuid + cooldownName)));
            return EliteEnchantsKits.getInstance().getConfig().getString("Cooldown-Message")
                    .replace("%hours%", String.valueOf(TimeUnit.MILLISECONDS.toHours(millis)))
                    .replace("%minutes%", String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))))
                    .replace("%seconds%", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
        }
        // Returned when the player has no entry for this cooldown.
        return "-1";
    }

    /**
     * Starts the Cooldown
     */
    public void start() {
        // This key matches uuid + cooldownName in the static methods, since concatenation uses
        // toString. For example, 3600 seconds expires 3,600,000 ms from now.
        EliteEnchantsKits.getCooldowns().put(uuid.toString() + cooldownName, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(timeInSeconds));
    }
}
