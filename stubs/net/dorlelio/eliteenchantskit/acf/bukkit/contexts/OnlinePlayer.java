// Replacement for ACF (the command framework): an argument naming an online player.
package net.dorlelio.eliteenchantskit.acf.bukkit.contexts;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;

@Getter
@AllArgsConstructor
public class OnlinePlayer {
    private final Player player;
}
