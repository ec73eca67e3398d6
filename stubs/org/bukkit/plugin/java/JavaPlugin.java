// Stand-in for the Bukkit API: a plugin with its data folder, config.yml and resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import lombok.SneakyThrows;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    private YamlConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        // Bukkit takes the plugin name from plugin.yml, not from the class name.
        return getClass().getSimpleName();
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return new File(getServer().getPluginsFolder(), getName());
    }

    public YamlConfiguration getConfig() {
        // Unlike Bukkit, the config.yml inside the jar is not applied as defaults.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    @SneakyThrows
    public void saveResource(String resourcePath, boolean replace) {
        InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath);
        if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
        File file = new File(getDataFolder(), resourcePath);
        file.getParentFile().mkdirs();
        if (replace || !file.exists()) Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
    }
}
