// Replacement for ACF (the command framework): puts each command on the server's command map.
package net.dorlelio.eliteenchantskit.acf;

import java.util.Arrays;

import lombok.AllArgsConstructor;

import net.dorlelio.eliteenchantskit.acf.annotation.CommandAlias;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

@AllArgsConstructor
public class PaperCommandManager {
    private final JavaPlugin plugin;

    public void registerCommand(BaseCommand command) {
        String[] names = command.getClass().getAnnotation(CommandAlias.class).value().split("\\|");
        Bukkit.getServer().getCommandMap().register(plugin.getName(), new Command(names[0], Arrays.asList(names).subList(1, names.length)) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                command.execute(sender, label, args);
                return true;
            }
        });
    }
}
