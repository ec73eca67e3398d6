/*
 * Plugin entry point that wires up configs, listeners, the gkit command and kit loading. On enable
 * it creates two FileManager configs, registers two listeners and the command, restores cooldowns
 * from the data file and fills in missing language messages. It then polls until EliteEnchantments
 * reports its enchantments loaded. At that point it copies the default kit files if needed, parses
 * every file under gkits/ into gkitfiles, and has GkitManager turn those into Gkit objects in
 * gkits. The static maps are shared through static getters, and gkits can only be filled after
 * gkitfiles. On disable the cooldown map is written back to the data file as "key:value" strings.
 */
package net.dorlelio.eliteenchantskits;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.Getter;

import net.dorlelio.eliteenchantments.EliteEnchantments;
import net.dorlelio.eliteenchantskit.acf.PaperCommandManager;
import net.dorlelio.eliteenchantskits.gkits.Gkit;
import net.dorlelio.eliteenchantskits.gkits.GkitCommand;
import net.dorlelio.eliteenchantskits.gkits.GkitManager;
import net.dorlelio.eliteenchantskits.gkits.listeners.PlayerGkitListener;
import net.dorlelio.eliteenchantskits.utils.Chat;
import net.dorlelio.eliteenchantskits.utils.FileManager;
import net.dorlelio.eliteenchantskits.utils.Message;
import net.dorlelio.eliteenchantskits.utils.gui.GuiListener;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class EliteEnchantsKits extends JavaPlugin {

    /**
     * Assigned at the start of onEnable, so it is null before the plugin is enabled.
     */
    @Getter(AccessLevel.PUBLIC) private static EliteEnchantsKits instance;

    /**
     * Keyed by kit file name without its extension, in the order Files.walk returned the files.
     */
    @Getter(AccessLevel.PUBLIC) private static LinkedHashMap<String, YamlConfiguration> gkitfiles = new LinkedHashMap<>();
    @Getter(AccessLevel.PUBLIC) private static LinkedHashMap<String, Gkit> gkits = new LinkedHashMap<>();
    /**
     * Persisted only across restarts: each entry is read once in onEnable and written once in
     * onDisable.
     */
    @Getter(AccessLevel.PUBLIC) private static HashMap<String, Long> cooldowns = Maps.newHashMap();

    /**
     * data holds the persisted Cooldowns list, and lang holds the message texts read by Message.
     */
    public FileManager data, lang;

    @Override
    public void onEnable() {
        instance = this;
        data = new FileManager(this, "data", this.getDataFolder().getAbsolutePath() );
        lang = new FileManager(this, "lang", this.getDataFolder().getAbsolutePath());
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents( new GuiListener(), this);
        getServer().getPluginManager().registerEvents( new PlayerGkitListener(), this);
        PaperCommandManager paperCommandManager = new PaperCommandManager(this);
        paperCommandManager.registerCommand(new GkitCommand());
        // Each stored string is split on ':', with the first part used as the key and the second
        // parsed as a long. For example, "abc:1200" puts abc → 1200. If the second part is not a
        // number, parseLong throws.
        data.getConfig().getStringList("Cooldowns").stream().map(cooldown -> cooldown.split(":")).forEach(args -> getCooldowns().put(args[0], Long.parseLong(args[1])));
        // The list is removed and saved straight after being read, so the file holds no cooldowns
        // while the server runs until onDisable writes them back.
        data.getConfig().set("Cooldowns", null);
        data.save();
        // Must follow the creation of lang, because loadMessages reads and saves it.
        loadMessages();

        // Poll until EliteEnchantments has finished loading its enchantments
        new BukkitRunnable() {
            @Override
            public void run() {
                try {
                    if (EliteEnchantments.getInstance().isEnchantsLoaded()) {
                        // loadFiles must come first, because GkitManager.load only iterates the
                        // keys already in gkitfiles.
                        loadFiles();
                        new GkitManager().load();
                        Chat.log("&aEliteEnchantments found and enchantments loaded!");
                        cancel();
                    }
                } catch (NullPointerException | IllegalArgumentException exception) {
                    Chat.log("&cFailed to load the gkits: " + exception.getMessage());
                    cancel();
                }
            }
        }.runTaskTimer(this, 0, 5);

    }

    @Override
    public void onDisable() {
        List<String> cooldowns = Lists.newArrayList();
        // Written in the same "key:value" form that onEnable splits on ':'.
        getCooldowns().forEach((key, value) -> cooldowns.add(key+":"+value));
        data.getConfig().set("Cooldowns", cooldowns);
        data.save();
    }

    public void loadFiles() {
        // Only the directory's existence is checked: if gkits/ exists, even empty, no default
        // files are copied. The false flag keeps saveResource from overwriting.
        File directory = new File(getDataFolder().getAbsoluteFile() + "/gkits/");
        if (!directory.exists()) {
            saveResource("gkits/arcane.yml", false);
            saveResource("gkits/arena-champion.yml", false);
            saveResource("gkits/butcher.yml", false);
            saveResource("gkits/cannoner.yml", false);
            saveResource("gkits/cosmic-admiral.yml", false);
            saveResource("gkits/cosmonaut.yml", false);
            saveResource("gkits/destroyer.yml", false);
            saveResource("gkits/diablo.yml", false);
            saveResource("gkits/enchantment.yml", false);
            saveResource("gkits/gladiator.yml", false);
            saveResource("gkits/grandmaster.yml", false);
            saveResource("gkits/grim-reaper.yml", false);
            saveResource("gkits/guardian.yml", false);
            saveResource("gkits/hyperdrive.yml", false);
            saveResource("gkits/independence.yml", false);
            saveResource("gkits/loki.yml", false);
            saveResource("gkits/master-builder.yml", false);
            saveResource("gkits/paladin.yml", false);
            saveResource("gkits/party-animal.yml", false);
            saveResource("gkits/spooky.yml", false);
            saveResource("gkits/templar.yml", false);
            saveResource("gkits/tinkermaster.yml", false);
            saveResource("gkits/trickster.yml", false);
            saveResource("gkits/valentines.yml", false);
            saveResource("gkits/viking.yml", false);
            saveResource("gkits/voidwalker.yml", false);
            saveResource("gkits/warlock.yml", false);
        }

        // Files.walk also descends into subdirectories, and every regular file is loaded whatever
        // its extension. Try-with-resources closes the stream.
        try (Stream<Path> paths = Files.walk(Paths.get(getDataFolder().getAbsolutePath() + "/gkits/"))) {
            paths.filter(Files::isRegularFile).forEach(file -> {
                String name = file.getFileName().toString();
                // Only the last extension is removed, so "arena-champion.yml" becomes
                // "arena-champion" and "a.b.yml" becomes "a.b". Files with the same base name in
                // different folders replace each other in the map.
                if (name.contains(".")) {
                    name = name.substring(0, name.lastIndexOf('.'));
                }
                gkitfiles.put(name, YamlConfiguration.loadConfiguration(file.toFile()));
                Chat.log("&aLoaded " + file.getFileName().toString() + " successfully!");
            });
        } catch (IOException e) {
            // On an I/O error the trace is printed, and gkitfiles keeps whatever entries were
            // added before the failure.
            e.printStackTrace();
        }
    }

    private void loadMessages() {
        // Only paths absent from the lang file receive their defaults, so edited texts are kept.
        // The completed config is then saved and handed to Message.
        Arrays.stream(Message.values()).filter(message -> !lang.getConfig().contains(message.getPath()))
                .forEachOrdered(message -> lang.getConfig().set(message.getPath(), message.getDefault()));
        lang.save();
        Message.setFile(lang.getConfig());
    }

}
