// Stand-in for the Bukkit API: the server's commands by name and alias.
package org.bukkit.command;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

public class CommandMap {
    private final Map<String, Command> commands = Maps.newHashMap();

    public void register(String fallbackPrefix, Command command) {
        // fallbackPrefix is ignored; Bukkit also registers each command as prefix:name.
        commands.put(command.getName(), command);
        command.getAliases().forEach(alias -> commands.put(alias, command));
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.trim().split(" +");
        Command command = commands.get(args[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
    }
}
