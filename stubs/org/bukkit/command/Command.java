// Stand-in for the Bukkit API: a command with its name and aliases.
package org.bukkit.command;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public abstract class Command {
    private final String name;
    private final List<String> aliases;

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
