// Stand-in for the Bukkit API: a place in a world.
package org.bukkit;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Location {
    private final World world;
}
