// Stand-in for the Bukkit API: an event that listeners may cancel.
package org.bukkit.event;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Event {
    private boolean cancelled;
}
