// Replacement for ACF (the command framework): runs the @Default, @Subcommand or @HelpCommand method that the arguments pick.
package net.dorlelio.eliteenchantskit.acf;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import net.dorlelio.eliteenchantskit.acf.annotation.CommandPermission;
import net.dorlelio.eliteenchantskit.acf.annotation.Default;
import net.dorlelio.eliteenchantskit.acf.annotation.HelpCommand;
import net.dorlelio.eliteenchantskit.acf.annotation.Subcommand;
import net.dorlelio.eliteenchantskit.acf.bukkit.contexts.OnlinePlayer;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BaseCommand {

    @SneakyThrows
    public void execute(CommandSender sender, String label, String[] args) {
        Method method = null, help = null;
        for (Method candidate : getClass().getMethods()) {
            Subcommand subcommand = candidate.getAnnotation(Subcommand.class);
            if (candidate.isAnnotationPresent(HelpCommand.class)) help = candidate;
            // A subcommand here matches one exact word, case ignored, unlike ACF, where a value
            // may list aliases split by |.
            if (args.length == 0 ? candidate.isAnnotationPresent(Default.class) : subcommand != null && subcommand.value().equalsIgnoreCase(args[0]))
                method = candidate;
        }
        if (method == null) {
            help.invoke(this, sender);
            return;
        }
        CommandPermission permission = method.getAnnotation(CommandPermission.class);
        if (permission != null && !sender.hasPermission(permission.value())) {
            // This stub sends a fixed English line, whereas ACF sends its own localised
            // permission-denied message.
            sender.sendMessage("You do not have permission to perform this command.");
            return;
        }
        Parameter[] parameters = method.getParameters();
        Object[] values = new Object[parameters.length];
        values[0] = sender;
        for (int i = 1; i < parameters.length; i++) {
            Default def = parameters[i].getAnnotation(Default.class);
            String arg = i < args.length ? args[i] : def != null ? def.value() : null;
            Class<?> type = parameters[i].getType();
            // This stub looks up the exact name only, unlike ACF's OnlinePlayer, which also
            // resolves partial names.
            Player player = arg == null ? null : Bukkit.getServer().getPlayers().get(arg);
            String error = arg == null ? "Usage: /" + label + " " + args[0] + Arrays.stream(parameters).skip(1).map(p -> " <" + p.getName() + ">").collect(Collectors.joining())
                    : type == OnlinePlayer.class && player == null ? "No player matching " + arg + " is online."
                    : type == Integer.class && !arg.matches("-?\\d{1,9}") ? "Must be a number: " + arg : null;
            if (error != null) {
                sender.sendMessage(error);
                return;
            }
            values[i] = type == OnlinePlayer.class ? new OnlinePlayer(player) : type == Integer.class ? Integer.valueOf(arg) : type == boolean.class ? (Object) Boolean.valueOf(arg) : arg;
        }
        method.invoke(this, values);
    }
}
