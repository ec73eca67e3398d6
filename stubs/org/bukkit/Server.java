// Stand-in for the Minecraft server: its players, plugins, commands and ticks, and the start that takes typed lines.
package org.bukkit;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.SneakyThrows;

import net.dorlelio.eliteenchantments.EliteEnchantments;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

@Getter
public class Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final CommandMap commandMap = new CommandMap();
    private final CommandSender console = new CommandSender("console", "");
    private final Map<String, Player> players = Maps.newHashMap();
    private final List<BukkitRunnable> tasks = Lists.newArrayList();
    private final List<JavaPlugin> plugins = Lists.newArrayList();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "server/plugins"));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.handle(line);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        server.stop();
    }

    @SneakyThrows
    public void start() {
        String main = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"))).getString("main");
        plugins.add(new EliteEnchantments());
        plugins.add((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance());
        plugins.forEach(JavaPlugin::onEnable);
        tick();
    }

    public void stop() {
        Lists.reverse(plugins).forEach(JavaPlugin::onDisable);
    }

    /**
     * Runs every task that has not been cancelled once per call, with no timing at all. Here ticks
     * happen only at start and before each typed line, while a real server ticks about twenty
     * times a second by itself and keeps each task's delay and period.
     */
    public void tick() {
        tasks.removeIf(BukkitRunnable::isCancelled);
        Lists.newArrayList(tasks).forEach(BukkitRunnable::run);
    }

    public void handle(String line) {
        tick();
        String[] args = line.trim().split(" +");
        Player player = players.get(args[0]);
        if (args[0].equals("join"))
            players.put(args[1], new Player(args[1], Sets.newHashSet(Arrays.copyOfRange(args, 2, args.length)), new Location(new World())));
        else if (args[1].startsWith("/"))
            commandMap.dispatch(player == null ? console : player, line.substring(line.indexOf('/') + 1));
        else if (args[1].equals("click"))
            pluginManager.callEvent(new InventoryClickEvent(player, line.endsWith(" right") ? ClickType.RIGHT : ClickType.LEFT, Integer.parseInt(args[2]), player.getOpenInventory()));
        else if (args[1].equals("use"))
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(Integer.parseInt(args[2]))));
        else
            print(args[1].equals("view") ? player.getOpenInventory() : player.getInventory());
    }

    private void print(Inventory inventory) {
        console.sendMessage(inventory == null ? "No inventory open" : inventory.getTitle());
        for (int slot = 0; inventory != null && slot < inventory.getSize(); slot++)
            if (inventory.getItem(slot) != null) console.sendMessage(slot + ": " + inventory.getItem(slot));
    }
}
